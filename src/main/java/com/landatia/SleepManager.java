/*
 * Applies wake-up rewards based on how long and where a player slept, and how comfortable the spot
 * is. onSleepStart stamps the current game time into the player's persistent data under TAG_KEY.
 * onWakeUp reads that stamp and the last wake time from the same tag, then applies healing, XP,
 * effects, biome buffs and messages as the shared LandaTiaConfig allows. evaluateComfort scans
 * nearby blocks and cats to pick a ComfortScore, whose multiplier scales effect durations. Rewards
 * depend on onSleepStart having run first: a missing stamp reads as 0.
 */
package com.landatia;

import com.landatia.config.LandaTiaConfig;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;

/**
 * Handles sleep start and wake-up: daytime and cooldown checks,
 * comfort evaluation, biome bonuses and player rewards.
 */
public class SleepManager {

    // NBT Keys for persistent data
    private static final String TAG_KEY = "LandaTia";
    /**
     * Game time at sleep start; 0 or absent means no start was recorded.
     */
    private static final String KEY_START = "SleepStart";
    /**
     * Game time of the last rewarded-eligible wake, used for the cooldown; 0 disables the check.
     */
    private static final String KEY_LAST_WAKE = "LastWake";

    /** 
     * Internal enum to categorize the environment comfort level.
     * Holds the multiplier used to stretch buff durations.
     */
    private enum ComfortScore {
        EXPOSED(0.8f, 0, "landatia.comfort.exposed"),       // Sky visible, penalty
        BASIC(1.0f, 0, "landatia.comfort.basic"),           // Standard room, no bonus
        COZY(1.25f, 5, "landatia.comfort.cozy"),           // Some warmth, decor or a cat
        LUXURIOUS(1.5f, 10, "landatia.comfort.luxurious"); // Excellent setup, maximum bonus

        /**
         * Scales effect durations, e.g. 2400 ticks of Good Morning becomes 3000 at COZY (1.25) and
         * 1920 at EXPOSED (0.8).
         */
        final float multiplier;
        final int bonusXp;
        final String langKey;

        ComfortScore(float mult, int xp, String key) {
            this.multiplier = mult;
            this.bonusXp = xp;
            this.langKey = key;
        }
    }

    /**
     * Called when sleep begins; overwrites any earlier start stamp, so only the latest start
     * counts.
     */
    public static void onSleepStart(ServerPlayer player) {
        CompoundTag dataTag = player.getPersistentData().m_128469_(TAG_KEY);
        dataTag.m_128356_(KEY_START, player.m_284548_().m_46468_());
        // Writes the tag back under TAG_KEY so the stamp is kept in the player's persistent data.
        player.getPersistentData().m_128365_(TAG_KEY, dataTag);
    }

    /**
     * Runs the wake pipeline in a fixed order: night check, cooldown, healing, hunger, cleansing,
     * XP, effects, biome buff, sound, message. A null goodMorningEffect only skips that one
     * effect.
     */
    public static void onWakeUp(ServerPlayer player, MobEffect goodMorningEffect) {
        ServerLevel level = player.m_284548_();
        long now = level.m_46468_();
        
        CompoundTag dataTag = player.getPersistentData().m_128469_(TAG_KEY);
        long start = dataTag.m_128454_(KEY_START);
        // Clearing the start makes a later wake without a fresh onSleepStart count as 0 ticks
        // slept.
        dataTag.m_128473_(KEY_START); // Reset state

        // With start 12500 and now 24100, sleptTicks is 11600; a missing start or a clock that
        // went backwards gives 0.
        long sleptTicks = start > 0 ? Math.max(0, now - start) : 0;
        LandaTiaConfig cfg = LandaTiaConfig.get();

        // 1. Time Check (if daytime-only mode is enabled)
        if (cfg.dayOnlyBonuses) {
            long timeOfDay = now % 24000;
            // Ticks 13000 to 23999 of each day count as night, e.g. now 37000 gives 13000 and ends
            // here with no rewards.
            if (timeOfDay >= 13000) {
                // Woken during the night: save the reset state and give no rewards
                player.getPersistentData().m_128365_(TAG_KEY, dataTag); 
                // LastWake is not updated on a night wake, so it does not start a cooldown.
                return;
            }
        }

        // 2. Cooldown Check
        boolean cooldown = false;
        long lastWake = dataTag.m_128454_(KEY_LAST_WAKE);
        // With the default 12000 and a last wake at 30000, waking at 40000 (10000 apart) is in
        // cooldown.
        if (cfg.sleepCooldownTicks > 0 && lastWake > 0) {
            if (now - lastWake < cfg.sleepCooldownTicks) {
                cooldown = true;
            }
        }
        // Every daytime wake restamps LastWake, even one in cooldown, so the cooldown window
        // restarts from each wake.
        dataTag.m_128356_(KEY_LAST_WAKE, now);
        player.getPersistentData().m_128365_(TAG_KEY, dataTag);

        // Determine if it's considered a "Full Sleep"
        boolean isFullSleep = sleptTicks >= cfg.fullSleepThresholdTicks || (sleptTicks == 0 && !cfg.dayOnlyBonuses);
        // A wake counts as full at or above fullSleepThresholdTicks, or at 0 ticks when day-only
        // mode is off; with comfort disabled BASIC gives multiplier 1.0 and no bonus XP.
        ComfortScore comfort = cfg.enableComfortSystem ? evaluateComfort(player) : ComfortScore.BASIC;
        float mult = comfort.multiplier;

        // 3. Apply Healing Mechanics
        if (cfg.restoreHealth) {
            // FULL restores to the maximum; PERCENTAGE heals a fraction of the missing health (max
            // 20, current 8, 0.5 gives 6); any other string falls back to the fixed amount.
            if ("FULL".equalsIgnoreCase(cfg.healMode)) {
                player.m_21153_(player.m_21233_());
            } else if ("PERCENTAGE".equalsIgnoreCase(cfg.healMode)) {
                float missing = player.m_21233_() - player.m_21223_();
                if (missing > 0) player.m_5634_(missing * cfg.healPercentage);
            } else { // FIXED
                player.m_5634_(cfg.healAmount);
            }
        }

        if (cfg.restoreHunger) {
            // Applies the configured hunger and saturation amounts; cooldown does not suppress
            // this.
            player.m_36324_().m_38707_(cfg.hungerRestoreAmount, cfg.saturationRestoreAmount);
        }

        // 4. Remove Negatives
        if (cfg.removeNegativeEffects) {
            // Removes eight fixed effects; removing one the player lacks is harmless, and this
            // also runs during cooldown.
            player.m_21195_(MobEffects.f_19614_);
            player.m_21195_(MobEffects.f_19615_);
            player.m_21195_(MobEffects.f_19613_);
            player.m_21195_(MobEffects.f_19597_);
            player.m_21195_(MobEffects.f_19610_);
            player.m_21195_(MobEffects.f_19612_);
            player.m_21195_(MobEffects.f_19604_);
            player.m_21195_(MobEffects.f_19590_);
        }

        // 5. XP Rewards
        int xp = 0;
        if (cfg.grantXp && !cooldown) {
            // Full sleep at LUXURIOUS gives 15 + 10 = 25; during cooldown xp stays 0, which the
            // full-sleep message then shows.
            xp = (isFullSleep ? cfg.xpAmountFullSleep : cfg.xpAmountPartialSleep) + comfort.bonusXp;
            if (xp > 0) player.m_6756_(xp);
        }

        // 6. Base Effects
        if (cfg.giveGoodMorning && isFullSleep && goodMorningEffect != null && !cooldown) {
            // Only on full sleep outside cooldown; the duration is cast to int after scaling.
            player.m_7292_(new MobEffectInstance(goodMorningEffect, (int) (cfg.goodMorningDuration * mult), 0, false, true, true));
        }

        // Skipped if the player already has this effect, so an existing instance is not replaced;
        // unlike XP, this is not blocked by cooldown.
        if (cfg.giveRegeneration && !player.m_21023_(MobEffects.f_19605_)) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, (int) (cfg.regenerationDuration * mult), cfg.regenerationAmplifier, false, true));
        }

        if (cfg.giveNightVision && !player.m_21023_(MobEffects.f_19611_)) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, (int) (cfg.nightVisionDuration * mult), 0, false, true));
        }

        if (cfg.giveFireResistance && !player.m_21023_(MobEffects.f_19607_)) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, (int) (cfg.fireResistanceDuration * mult), 0, false, true));
        }

        // 7. Biome Specific Buffs
        String biomeKey = null;
        // Biome buffs are withheld during cooldown; biomeKey stays null so no biome message is
        // sent.
        if (!cooldown && cfg.enableBiomeBonuses) {
            biomeKey = applyBiomeBonus(player, mult);
        }

        // 8. UI & Sounds
        if (cfg.playWakeSound) {
            // Played at the player's position with volume 0.35 and pitch 1.4.
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12275_, SoundSource.PLAYERS, 0.35f, 1.4f);
        }

        if (cfg.sendWakeMessage) {
            MutableComponent msg;
            if (cooldown) {
                // Cooldown takes priority over full or partial in choosing the message.
                msg = Component.m_237115_("landatia.wake.cooldown");
            } else if (isFullSleep) {
                msg = Component.m_237110_("landatia.wake.full", xp);
                // Appends the comfort label for every score but BASIC, EXPOSED included.
                if (cfg.enableComfortSystem && comfort != ComfortScore.BASIC) {
                    msg.m_130946_(" ").m_7220_(Component.m_237115_(comfort.langKey));
                }
            } else {
                msg = Component.m_237115_("landatia.wake.partial");
            }

            if (cfg.sendToActionBar) {
                player.m_5661_(msg, true);
            } else {
                player.m_213846_(msg);
            }

            // Extra message for biome buff applied
            if (biomeKey != null) {
                // Biome messages always go to chat, whatever sendToActionBar says, and only when
                // wake messages are enabled.
                player.m_213846_(Component.m_237115_(biomeKey));
            }
        }
    }

    /**
     * Applies biome-specific effects and returns the matching message key, or null.
     */
    private static String applyBiomeBonus(ServerPlayer player, float mult) {
        // Looks up the biome at the player's block position. Checks run in a fixed order and the
        // first matching tag wins, so a biome with several tags gets only the earliest.
        Holder<Biome> biome = player.m_284548_().m_204166_(player.m_20183_());
        
        // Priority classifications (first match applies)
        if (biome.m_203656_(BiomeTags.f_207610_)) {
            player.m_21195_(MobEffects.f_19614_);
            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int)(1200 * mult), 0, false, true));
            return "landatia.biome.jungle";
        }
        if (biome.m_203656_(BiomeTags.f_207603_)) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19608_, (int)(3600 * mult), 0, false, true));
            return "landatia.biome.ocean";
        }
        if (biome.m_203656_(BiomeTags.f_207606_)) {
            player.m_21195_(MobEffects.f_19599_);
            player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, (int)(1800 * mult), 0, false, true));
            return "landatia.biome.mountain";
        }
        if (biome.m_203656_(BiomeTags.f_207609_)) {
            player.m_21195_(MobEffects.f_19597_);
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, (int)(1200 * mult), 0, false, true));
            return "landatia.biome.taiga";
        }
        if (biome.m_203656_(BiomeTags.f_215816_)) {
            // Savanna restores food directly and ignores the comfort multiplier.
            player.m_36324_().m_38707_(4, 2.0f);
            return "landatia.biome.savanna";
        }
        if (biome.m_203656_(BiomeTags.f_207612_)) {
            player.m_21195_(MobEffects.f_19615_);
            player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, (int)(900 * mult), 0, false, true));
            return "landatia.biome.nether";
        }
        if (biome.m_203656_(BiomeTags.f_215818_)) {
            player.m_21195_(MobEffects.f_19620_);
            // The only biome buff using amplifier 1; its 900-tick base becomes 1350 at LUXURIOUS.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, (int)(900 * mult), 1, false, true));
            return "landatia.biome.end";
        }
        if (biome.m_203656_(BiomeTags.f_207611_)) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, (int)(1200 * mult), 0, false, true));
            return "landatia.biome.forest";
        }

        // Returned when no listed tag matches, meaning no buff and no extra message.
        return null;
    }

    /**
     * Evaluates the surrounding environment to determine the comfort level.
     * Warmth (lit blocks such as campfires), decorative blocks, and a tamed cat each add to the score.
     */
    private static ComfortScore evaluateComfort(ServerPlayer player) {
        // The player's own block position stands in for the bed. If the sky is visible there, the
        // result is EXPOSED and no scan runs.
        ServerLevel level = player.m_284548_();
        BlockPos bedPos = player.m_20183_();
        
        // Check exposure immediately 
        if (level.m_45527_(bedPos)) return ComfortScore.EXPOSED;

        int decor = 0;
        boolean hasWarmth = false;

        // Cubic search around the player for decorations & warmth
        BlockPos.MutableBlockPos mPos = new BlockPos.MutableBlockPos();
        // Scans a 7 x 4 x 7 box (196 positions), from one block below to two above the player.
        for (int x = -3; x <= 3; x++) {
            for (int y = -1; y <= 2; y++) {
                for (int z = -3; z <= 3; z++) {
                    mPos.m_122178_(bedPos.m_123341_() + x, bedPos.m_123342_() + y, bedPos.m_123343_() + z);
                    BlockState state = level.m_8055_(mPos);

                    // Check explicitly for lit campfire/other fire props
                    if (!hasWarmth) {
                        // Warmth is latched once found; a block counts as warm if it has the lit
                        // property set or is a campfire whose own property is true.
                        if (state.m_61138_(BlockStateProperties.f_61443_) && state.m_61143_(BlockStateProperties.f_61443_)) {
                            hasWarmth = true;
                        } else if (state.m_60734_() instanceof CampfireBlock && state.m_61143_(CampfireBlock.f_51227_)) {
                            hasWarmth = true;
                        }
                    }

                    // Accumulate Decor Points
                    if (state.m_204336_(BlockTags.f_215838_) || state.m_204336_(BlockTags.f_13089_) || state.m_60713_(Blocks.f_50078_) || state.m_60713_(Blocks.f_244299_)) {
                        // Each matching block in the box adds one point, so duplicates of the same
                        // kind all count.
                        decor++;
                    }
                }
            }
        }

        // Tamed cat owned by the player nearby
        List<Cat> cats = level.m_6443_(Cat.class, new AABB(bedPos).m_82400_(3.5), c -> c.m_21824_() && c.m_21830_(player));
        // Only cats that pass both checks against this player, within a box grown 3.5 blocks
        // around the position, count.
        boolean hasCat = !cats.isEmpty();

        // LUXURIOUS needs a cat, warmth and at least 4 decor; any one of warmth, a cat or 2+ decor
        // gives COZY, e.g. decor 3 with warmth and no cat.
        if (hasCat && hasWarmth && decor >= 4) return ComfortScore.LUXURIOUS;
        if (hasWarmth || decor >= 2 || hasCat) return ComfortScore.COZY;
        
        return ComfortScore.BASIC;
    }
}
