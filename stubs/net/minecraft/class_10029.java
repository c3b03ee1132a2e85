// Stand-in for Minecraft's GhastEntityRenderState (class_10029): a parameter type only.
package net.minecraft;

public class class_10029 { }
