/*
 * Hooks the server player's bed methods. A successful bed entry records the overworld clock time,
 * and leaving the bed consumes that record to get the ticks slept, then grants the configured
 * rewards. Rewards are skipped when waking at night. Sleeps that reach the full threshold merge
 * regeneration, night vision and fire resistance into one visible Good Morning effect.
 */
package com.landatia.mod.mixin;

import com.mojang.datafixers.util.Either;
import com.landatia.mod.BiomeBonusHandler;
import com.landatia.mod.SleepQualityTracker;
import com.landatia.mod.config.LandaTiaConfig;
import com.landatia.mod.effect.ModEffects;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Unit;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ServerPlayer.class)
public abstract class PlayerMixin {

    @Inject(method = "startSleepInBed", at = @At("RETURN"))
    private void onTrySleep(BlockPos bedPos, CallbackInfoReturnable<Either<Player.BedSleepingProblem, Unit>> cir) {
        // The right side of the Either holds a value only when sleeping started; a refusal sits on
        // the left and records nothing.
        if (cir.getReturnValue().right().isPresent()) {
            // The double cast is the usual Mixin way to reach the target ServerPlayer from inside
            // the injected class.
            ServerPlayer self = (ServerPlayer) (Object) this;
            if (self.level() instanceof ServerLevel level) {
                SleepQualityTracker.recordSleepStart(self.getUUID(), level.getOverworldClockTime());
            }
        }
    }

    @Inject(method = "stopSleepInBed", at = @At("HEAD"))
    private void onWakeUp(boolean resetSleepTimer, boolean updateSleepingPlayers, CallbackInfo ci) {
        ServerPlayer player = (ServerPlayer) (Object) this;
        LandaTiaConfig cfg = LandaTiaConfig.get();

        if (!(player.level() instanceof ServerLevel serverLevel)) return;
        // The start record is consumed before the night check, so even a wake that earns nothing
        // clears it. For example, starting at 12600 and waking at 23000 gives 10400 ticks, a full
        // sleep under the default threshold of 6500.
        long sleptTicks = SleepQualityTracker.consumeSleepDuration(player.getUUID(), serverLevel.getOverworldClockTime());
        boolean fullSleep = sleptTicks >= cfg.fullSleepThresholdTicks;

        // Waking up during the night gives no bonuses
        if (cfg.dayOnlyBonuses) {
            // Time of day wraps every 24000 ticks; for instance, a clock of 37500 gives 13500,
            // which counts as night and ends here.
            long timeOfDay = serverLevel.getOverworldClockTime() % 24000L;
            if (timeOfDay >= 13000L) {
                return;
            }
        }

        if (cfg.restoreHealth) {
            if (cfg.healAmount < 0f) {
                player.setHealth(player.getMaxHealth());
            } else {
                // For example, health 14 with a heal of 4 and a maximum of 20 gives 18; a heal of
                // 10 would cap at 20.
                player.setHealth(Math.min(player.getMaxHealth(), player.getHealth() + cfg.healAmount));
            }
        }

        if (cfg.restoreHunger) {
            player.getFoodData().eat(cfg.hungerRestoreAmount, cfg.saturationRestoreAmount);
        }

        if (cfg.grantXp) {
            int xp = fullSleep ? cfg.xpAmountFullSleep : cfg.xpAmountPartialSleep;
            // A zero or negative setting grants nothing.
            if (xp > 0) {
                player.giveExperiencePoints(xp);
            }
        }

        if (cfg.removeNegativeEffects) {
            player.removeEffect(MobEffects.POISON);
            player.removeEffect(MobEffects.WITHER);
            player.removeEffect(MobEffects.WEAKNESS);
            player.removeEffect(MobEffects.SLOWNESS);
            player.removeEffect(MobEffects.BLINDNESS);
            player.removeEffect(MobEffects.HUNGER);
            player.removeEffect(MobEffects.NAUSEA);
            player.removeEffect(MobEffects.UNLUCK);
        }

        // When merged, the individual effects are hidden and shown as a single Good Morning effect
        boolean mergeIntoGoodMorning = cfg.giveGoodMorning && fullSleep && ModEffects.GOOD_MORNING != null;
        // Starts at the configured length and grows to the longest merged effect added below.
        int goodMorningDuration = cfg.goodMorningDuration;

        // An effect the player already has is left alone and does not stretch the Good Morning
        // duration. When merging, the added effect shows no particles and no icon.
        if (cfg.giveRegeneration && !player.hasEffect(MobEffects.REGENERATION)) {
            player.addEffect(new MobEffectInstance(
                    MobEffects.REGENERATION,
                    cfg.regenerationDuration,
                    cfg.regenerationAmplifier,
                    false,
                    !mergeIntoGoodMorning,
                    !mergeIntoGoodMorning
            ));
            if (mergeIntoGoodMorning) {
                goodMorningDuration = Math.max(goodMorningDuration, cfg.regenerationDuration);
            }
        }

        if (cfg.giveNightVision && !player.hasEffect(MobEffects.NIGHT_VISION)) {
            player.addEffect(new MobEffectInstance(
                    MobEffects.NIGHT_VISION,
                    cfg.nightVisionDuration,
                    cfg.nightVisionAmplifier,
                    false,
                    !mergeIntoGoodMorning,
                    !mergeIntoGoodMorning
            ));
            if (mergeIntoGoodMorning) {
                goodMorningDuration = Math.max(goodMorningDuration, cfg.nightVisionDuration);
            }
        }

        if (cfg.giveFireResistance && !player.hasEffect(MobEffects.FIRE_RESISTANCE)) {
            player.addEffect(new MobEffectInstance(
                    MobEffects.FIRE_RESISTANCE,
                    cfg.fireResistanceDuration,
                    cfg.fireResistanceAmplifier,
                    false,
                    !mergeIntoGoodMorning,
                    !mergeIntoGoodMorning
            ));
            if (mergeIntoGoodMorning) {
                goodMorningDuration = Math.max(goodMorningDuration, cfg.fireResistanceDuration);
            }
        }

        // With defaults, if all three effects were added, regeneration 600, night vision 3600 and
        // fire resistance 3600 against a base of 2400 give Good Morning 3600 ticks.
        if (mergeIntoGoodMorning) {
            player.addEffect(new MobEffectInstance(
                    ModEffects.GOOD_MORNING,
                    goodMorningDuration,
                    0
            ));
        }

        if (cfg.enableBiomeBonuses) {
            // Biome bonuses do not depend on sleep length.
            BiomeBonusHandler.apply(player);
        }

        if (cfg.sendWakeMessage) {
            Component msg;
            // Zero ticks, whether from no recorded start or no elapsed time, takes the generic
            // message even when the threshold would rate it a full sleep.
            if (sleptTicks == 0L) {
                msg = Component.translatable("landatia.wake.generic");
            } else if (fullSleep) {
                msg = Component.translatable("landatia.wake.full");
            } else {
                msg = Component.translatable("landatia.wake.partial");
            }
            player.sendSystemMessage(msg);
        }
    }
}
