// Stand-in for Minecraft's StatusEffectCategory (intermediary names).
package net.minecraft;

public enum class_4081 { field_18271 }
