// Stand-in for Minecraft's MobEffects: each effect under its Mojang name (a holder) and its Forge
// name (the effect), registered as minecraft:<name>.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class MobEffects {
    public static final Holder<MobEffect> POISON = reg("poison");
    public static final MobEffect f_19614_ = POISON.value();
    public static final Holder<MobEffect> WITHER = reg("wither");
    public static final MobEffect f_19615_ = WITHER.value();
    public static final Holder<MobEffect> WEAKNESS = reg("weakness");
    public static final MobEffect f_19613_ = WEAKNESS.value();
    public static final Holder<MobEffect> SLOWNESS = reg("slowness");
    public static final MobEffect f_19597_ = SLOWNESS.value();
    public static final Holder<MobEffect> BLINDNESS = reg("blindness");
    public static final MobEffect f_19610_ = BLINDNESS.value();
    public static final Holder<MobEffect> HUNGER = reg("hunger");
    public static final MobEffect f_19612_ = HUNGER.value();
    public static final Holder<MobEffect> NAUSEA = reg("nausea");
    public static final MobEffect f_19604_ = NAUSEA.value();
    public static final Holder<MobEffect> UNLUCK = reg("unluck");
    public static final MobEffect f_19590_ = UNLUCK.value();
    public static final Holder<MobEffect> REGENERATION = reg("regeneration");
    public static final MobEffect f_19605_ = REGENERATION.value();
    public static final Holder<MobEffect> NIGHT_VISION = reg("night_vision");
    public static final MobEffect f_19611_ = NIGHT_VISION.value();
    public static final Holder<MobEffect> FIRE_RESISTANCE = reg("fire_resistance");
    public static final MobEffect f_19607_ = FIRE_RESISTANCE.value();
    public static final Holder<MobEffect> RESISTANCE = reg("resistance");
    public static final MobEffect f_19606_ = RESISTANCE.value();
    public static final Holder<MobEffect> WATER_BREATHING = reg("water_breathing");
    public static final MobEffect f_19608_ = WATER_BREATHING.value();
    public static final Holder<MobEffect> SLOW_FALLING = reg("slow_falling");
    public static final MobEffect f_19591_ = SLOW_FALLING.value();
    public static final Holder<MobEffect> SPEED = reg("speed");
    public static final MobEffect f_19596_ = SPEED.value();
    public static final Holder<MobEffect> STRENGTH = reg("strength");
    public static final MobEffect f_19600_ = STRENGTH.value();
    public static final Holder<MobEffect> LEVITATION = reg("levitation");
    public static final MobEffect f_19620_ = LEVITATION.value();
    public static final Holder<MobEffect> HASTE = reg("haste");
    public static final MobEffect f_19598_ = HASTE.value();
    public static final MobEffect f_19599_ = reg("mining_fatigue").value();

    /**
     * Effects made here carry no category, color or attribute modifiers; in the game, speed and
     * slowness adjust movement speed and strength and weakness adjust attack damage through such
     * modifiers.
     */
    static Holder<MobEffect> reg(String name) {
        return Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT,
                ResourceKey.create(Registries.MOB_EFFECT, Identifier.fromNamespaceAndPath("minecraft", name)),
                new MobEffect());
    }
}
