/*
 * Mod entry point run when the loader builds this class. It attaches the effect register to the
 * mod event bus and subscribes the sleep handler to the game event bus. Only then does it load
 * landatia.json from the config folder.
 */
package com.landatia;

import com.landatia.config.LandaTiaConfig;
import com.landatia.effect.ModEffects;
import com.landatia.event.SleepEventHandler;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Forge start: registers the effects and the sleep handler, then loads the config.
 */
@Mod("landatia")
public class LandaTiaForge {

    public LandaTiaForge() {
        ModEffects.MOB_EFFECTS.register(FMLJavaModLoadingContext.get().getModEventBus());
        MinecraftForge.EVENT_BUS.register(new SleepEventHandler());
        LandaTiaConfig.load(FMLPaths.CONFIGDIR.get().resolve("landatia.json"));
    }
}
