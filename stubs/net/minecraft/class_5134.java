// Stand-in for Minecraft's EntityAttributes (intermediary names).
package net.minecraft;

public class class_5134 {
    public static final String field_23719 = "movement_speed", field_23721 = "attack_damage";
}
