/*
 * Server-side mod entry point that loads the settings file and then registers the custom Good
 * Morning effect, logging before and after. Both steps run once at initialization.
 */
package com.landatia.mod;

import com.landatia.mod.config.LandaTiaConfig;
import com.landatia.mod.effect.ModEffects;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LandaTiaMod implements ModInitializer {

    public static final String MOD_ID = "landatia";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("[LandaTia] Initializing...");
        LandaTiaConfig.load();
        ModEffects.register();
        LOGGER.info("[LandaTia] Ready.");
    }
}
