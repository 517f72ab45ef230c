// Stand-in for Minecraft's MobEffectInstance: an effect with duration, amplifier and visibility.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;

public class MobEffectInstance {
    public final MobEffect effect;
    public final int duration, amplifier;
    public final boolean visible;

    /**
     * Only visible is kept here; the game's instance also stores ambient and showIcon, read back
     * by isAmbient and showIcon.
     */
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible,
                             boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.visible = visible;
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this(effect, duration, amplifier, ambient, visible, visible);
    }

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient,
                             boolean visible, boolean showIcon) {
        this(effect.value(), duration, amplifier, ambient, visible, showIcon);
    }

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this(effect.value(), duration, amplifier, ambient, visible, visible);
    }

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
        this(effect.value(), duration, amplifier, false, true, true);
    }

    @Override
    public String toString() {
        String id = BuiltInRegistries.MOB_EFFECT.entries.entrySet().stream()
                .filter(e -> e.getValue() == effect).map(e -> e.getKey()).findFirst().orElse("?");
        return id + " " + (amplifier + 1) + ", " + duration + " ticks" + (visible ? "" : ", hidden");
    }
}
