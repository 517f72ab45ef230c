// Stand-in for Minecraft's Attributes: one attribute under its Mojang and its Forge name.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final String MOVEMENT_SPEED = "movement_speed", f_22279_ = MOVEMENT_SPEED;
    public static final String ATTACK_DAMAGE = "attack_damage", f_22281_ = ATTACK_DAMAGE;
}
