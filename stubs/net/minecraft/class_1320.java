// Stand-in for Minecraft's EntityAttribute (class_1320): the value an entity gets when its type sets none.
package net.minecraft;

public record class_1320(double fallback) { }
