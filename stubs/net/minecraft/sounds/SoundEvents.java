// Stand-in for Minecraft's SoundEvents (Forge names).
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_12275_ = new SoundEvent("f_12275_");
}
