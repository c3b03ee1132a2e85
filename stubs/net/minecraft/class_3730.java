// Stand-in for Minecraft's SpawnReason (class_3730): the reason the mod names.
package net.minecraft;

public enum class_3730 { field_16461 }
