// Stand-in for Minecraft's SoundEvent (intermediary names).
package net.minecraft;

public record class_3414(String id) {}
