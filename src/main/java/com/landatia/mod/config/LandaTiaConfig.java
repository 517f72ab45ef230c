/*
 * Holds the mod's settings as one lazily created shared instance. get loads it on first use, and
 * load reads the file with Gson or falls back to defaults. A missing file is written out with the
 * defaults so it exists for editing.
 */
package com.landatia.mod.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.landatia.mod.LandaTiaMod;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Settings stored as config/landatia.json. Gson runs the no-arg constructor, so fields missing
 * from the file keep these defaults. Durations are in ticks.
 */
public class LandaTiaConfig {

    /**
     * Pretty printing makes the written JSON indented, with one field per line.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Null until load runs; each load call replaces it.
     */
    private static LandaTiaConfig instance;

    public boolean restoreHealth = true;
    /**
     * Any negative value heals to full health; otherwise this many health points are added, capped
     * at maximum health.
     */
    public float healAmount = -1.0f;

    public boolean restoreHunger = true;
    /**
     * This and the saturation value are passed as the two arguments of the food data's eat call on
     * waking.
     */
    public int hungerRestoreAmount = 6;
    public float saturationRestoreAmount = 3.0f;

    public boolean grantXp = true;
    public int xpAmountFullSleep = 15;
    public int xpAmountPartialSleep = 5;
    /**
     * A sleep of at least this many ticks counts as full: it earns the full-sleep XP and the
     * full-sleep wake message, and it allows the Good Morning merge.
     */
    public int fullSleepThresholdTicks = 6500;

    public boolean giveRegeneration = true;
    public int regenerationDuration = 600;
    public int regenerationAmplifier = 0;

    public boolean giveNightVision = true;
    public int nightVisionDuration = 3600;
    public int nightVisionAmplifier = 0;

    public boolean giveFireResistance = true;
    public int fireResistanceDuration = 3600;
    public int fireResistanceAmplifier = 0;

    public boolean giveGoodMorning = true;
    public int goodMorningDuration = 2400;

    public boolean removeNegativeEffects = true;

    public boolean enableBiomeBonuses = true;

    public boolean sendWakeMessage = true;

    /**
     * When true, waking at a time of day of 13000 or later skips every bonus.
     */
    public boolean dayOnlyBonuses = true;

    public static LandaTiaConfig get() {
        if (instance == null) load();
        return instance;
    }

    public static void load() {
        Path configPath = FabricLoader.getInstance()
                .getConfigDir()
                .resolve("landatia.json");

        if (Files.exists(configPath)) {
            try (Reader reader = Files.newBufferedReader(configPath)) {
                instance = GSON.fromJson(reader, LandaTiaConfig.class);
                // An empty file parses to null
                if (instance == null) {
                    instance = new LandaTiaConfig();
                }
                LandaTiaMod.LOGGER.info("[LandaTia] Config loaded from {}", configPath);
            } catch (IOException | JsonParseException e) {
                LandaTiaMod.LOGGER.error("[LandaTia] Failed to read config, using defaults", e);
                // On a read or parse failure defaults are used and the file is left as it is.
                instance = new LandaTiaConfig();
            }
        } else {
            instance = new LandaTiaConfig();
            // Writes the defaults so the file exists next time; if writing fails, the defaults
            // still apply for this run.
            save(configPath);
            LandaTiaMod.LOGGER.info("[LandaTia] Default config created at {}", configPath);
        }
    }

    private static void save(Path path) {
        try (Writer writer = Files.newBufferedWriter(path)) {
            GSON.toJson(instance, writer);
        } catch (IOException e) {
            LandaTiaMod.LOGGER.error("[LandaTia] Failed to write config", e);
        }
    }
}
