// Stand-in for Minecraft's RegistryEntry (class_6880): an id and the value registered under it.
package net.minecraft;

public record class_6880<T>(class_2960 id, T value) { }
