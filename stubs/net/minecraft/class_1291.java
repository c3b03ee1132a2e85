// Stand-in for Minecraft's StatusEffect (class_1291): a type argument only.
package net.minecraft;

public class class_1291 { }
