/*
 * Registers the Good Morning effect in the game's effect registry under the mod's namespace and
 * keeps the resulting holder for code that applies it.
 */
package com.landatia.mod.effect;

import com.landatia.mod.LandaTiaMod;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffect;

public class ModEffects {

    /**
     * Null until register runs; the wake-up code checks for null before using it.
     */
    public static Holder<MobEffect> GOOD_MORNING;

    public static void register() {
        ResourceKey<MobEffect> key = ResourceKey.create(
                Registries.MOB_EFFECT,
                Identifier.fromNamespaceAndPath(LandaTiaMod.MOD_ID, "good_morning")
        );

        // registerForHolder returns the holder form that MobEffectInstance takes.
        GOOD_MORNING = Registry.registerForHolder(
                BuiltInRegistries.MOB_EFFECT,
                key,
                new GoodMorningEffect()
        );

        LandaTiaMod.LOGGER.info("[LandaTia] Registered custom effect: good_morning");
    }
}
