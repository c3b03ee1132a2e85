// Stand-in for Minecraft's MinecraftServer: a parameter type only.
package net.minecraft.server;

public class MinecraftServer { }
