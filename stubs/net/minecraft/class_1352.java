// Stand-in for Minecraft's Goal (class_1352): does nothing unless a goal below gives it work.
package net.minecraft;

public abstract class class_1352 {
    public void tick() { }
}
