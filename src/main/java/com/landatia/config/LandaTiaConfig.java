/*
 * Holds every tunable for the sleep rewards as public fields with defaults, shared through one
 * static instance that SleepManager reads on each wake. load replaces that instance from a
 * pretty-printed JSON file, or writes defaults when the file is missing or empty. save writes the
 * current instance back out.
 */
package com.landatia.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.landatia.mod.LandaTiaMod;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Main configuration class for Sleep Healing mod.
 * Uses Gson for readable JSON parsing and persistence.
 */
public class LandaTiaConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Shared instance; load swaps it wholesale, so callers should fetch it through get each time
     * rather than caching it.
     */
    private static LandaTiaConfig instance = new LandaTiaConfig();

    // --- Healing Mechanics ---
    public boolean restoreHealth = true;
    /**
     * Compared case-insensitively; any value other than FULL or PERCENTAGE heals by healAmount.
     */
    public String healMode = "FULL"; // FULL, FIXED, PERCENTAGE
    public float healAmount = 6.0f; // used for FIXED
    /**
     * Fraction of missing health, not of maximum health.
     */
    public float healPercentage = 0.5f; // used for PERCENTAGE (50%)

    public boolean restoreHunger = true;
    public int hungerRestoreAmount = 6;
    public float saturationRestoreAmount = 3.0f;

    // --- Experience / Rewards ---
    public boolean grantXp = true;
    public int xpAmountFullSleep = 15;
    public int xpAmountPartialSleep = 5;
    /**
     * Durations are in game ticks; at 20 ticks per second, 6000 is five minutes.
     */
    public int fullSleepThresholdTicks = 6000; // 5 minutes
    /**
     * 0 or less disables the cooldown check.
     */
    public int sleepCooldownTicks = 12000; // 10 minutes minimum between normal rewards

    // --- Status Effects ---
    public boolean removeNegativeEffects = true;
    
    public boolean giveGoodMorning = true;
    public int goodMorningDuration = 2400; // 2 mins

    public boolean giveRegeneration = true;
    public int regenerationDuration = 400;
    public int regenerationAmplifier = 0;

    public boolean giveNightVision = false;
    public int nightVisionDuration = 1200;

    public boolean giveFireResistance = false;
    public int fireResistanceDuration = 1200;

    // --- Biomes & Modifiers ---
    public boolean enableBiomeBonuses = true;
    public boolean enableComfortSystem = true;

    // --- Notifications ---
    public boolean sendToActionBar = true;
    public boolean sendWakeMessage = true;
    public boolean playWakeSound = true;

    // --- Time Validation ---
    // When enabled, no rewards are given when waking during the night.
    public boolean dayOnlyBonuses = true;

    /**
     * Recreates defaults if the instance was ever null; load never sets it to null.
     */
    public static LandaTiaConfig get() {
        if (instance == null) instance = new LandaTiaConfig();
        return instance;
    }

    /**
     * Gson builds the object through the no-arg constructor, so keys missing from the file keep
     * their defaults.
     */
    public static void load(Path path) {
        if (Files.exists(path)) {
            try (BufferedReader reader = Files.newBufferedReader(path)) {
                LandaTiaConfig loaded = GSON.fromJson(reader, LandaTiaConfig.class);
                // A null result comes from an empty file and falls through to writing defaults.
                if (loaded != null) {
                    instance = loaded;
                    LandaTiaMod.LOGGER.info("[LandaTia] Config successfully loaded from {}", path);
                    return;
                }
            } catch (IOException e) {
                // A read failure also falls through, so defaults are saved over the path.
                LandaTiaMod.LOGGER.error("[LandaTia] Failed to read config from {}, using defaults", path, e);
            } catch (JsonParseException e) {
                // A malformed file is left as it is for the user to fix; defaults are used meanwhile.
                LandaTiaMod.LOGGER.error("[LandaTia] Malformed config in {}, using defaults", path, e);
                // Returns without saving, so the malformed file is not overwritten.
                instance = new LandaTiaConfig();
                return;
            }
        }
        // Reached when the file is missing, empty or unreadable; writes fresh defaults to disk.
        instance = new LandaTiaConfig();
        save(path);
    }

    /**
     * Writes whatever instance currently holds; failures are logged, not thrown.
     */
    public static void save(Path path) {
        try {
            if (path.getParent() != null) {
                // Creates missing parent folders so the first save on a new install succeeds.
                Files.createDirectories(path.getParent());
            }
            try (BufferedWriter writer = Files.newBufferedWriter(path)) {
                GSON.toJson(instance, writer);
                LandaTiaMod.LOGGER.info("[LandaTia] Config saved to {}", path);
            }
        } catch (IOException e) {
            LandaTiaMod.LOGGER.error("[LandaTia] Failed to save config to {}", path, e);
        }
    }
}
