// Stand-in for Minecraft's SoundCategory (intermediary names).
package net.minecraft;

public enum class_3419 { field_15248 }
