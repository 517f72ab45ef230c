/*
 * Declares the mod's mob effects through a Forge deferred register, so the Good Morning
 * constructor runs only when Forge fires registration.
 */
package com.landatia.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registry ids become landatia:<name>.
 */
public class ModEffects {

    /**
     * GOOD_MORNING.get() cannot resolve until this register is attached to the mod event bus and
     * registration has run.
     */
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "landatia");

    /** "Good Morning" — 아침 전용 보너스 */
    public static final RegistryObject<MobEffect> GOOD_MORNING =
            MOB_EFFECTS.register("good_morning", GoodMorningEffect::new);
}
