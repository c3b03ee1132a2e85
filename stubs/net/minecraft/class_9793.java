// Stand-in for Minecraft's JukeboxSong (class_9793): a type argument only.
package net.minecraft;

public class class_9793 { }
