/*
 * Gives a sleeper a one-off bonus chosen by the biome tag at their block position, then sends them
 * a translated message naming that biome. Tags are tested in a fixed order and only the first
 * match applies. A biome with none of these tags gets nothing and no message.
 */
package com.landatia.mod;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.biome.Biome;

public class BiomeBonusHandler {

    /**
     * Effect durations are in ticks; for example, 1200 is one minute at 20 ticks per second.
     * Amplifier 0 is level I, and the last two constructor arguments make each effect non-ambient
     * and visible.
     */
    public static void apply(ServerPlayer player) {
        Holder<Biome> biomeHolder = player.level().getBiome(player.blockPosition());

        if (biomeHolder.is(BiomeTags.IS_JUNGLE)) {
            // Clears any poison as well as granting resistance.
            player.removeEffect(MobEffects.POISON);
            player.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, 1200, 0, false, true));
            msg(player, "jungle");

        } else if (biomeHolder.is(BiomeTags.IS_OCEAN)) {
            player.addEffect(new MobEffectInstance(MobEffects.WATER_BREATHING, 3600, 0, false, true));
            msg(player, "ocean");

        } else if (biomeHolder.is(BiomeTags.IS_FOREST)) {
            player.addEffect(new MobEffectInstance(MobEffects.HASTE, 2400, 0, false, true));
            msg(player, "forest");

        } else if (biomeHolder.is(BiomeTags.IS_MOUNTAIN)) {
            player.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 1200, 0, false, true));
            msg(player, "mountain");

        } else if (biomeHolder.is(BiomeTags.IS_TAIGA)) {
            player.removeEffect(MobEffects.SLOWNESS);
            player.addEffect(new MobEffectInstance(MobEffects.SPEED, 900, 0, false, true));
            msg(player, "taiga");

        } else if (biomeHolder.is(BiomeTags.IS_SAVANNA)) {
            // Savanna gives food instead of an effect: 4 food points with a saturation argument of
            // 2.0.
            player.getFoodData().eat(4, 2.0f);
            msg(player, "savanna");

        } else if (biomeHolder.is(BiomeTags.IS_NETHER)) {
            player.addEffect(new MobEffectInstance(MobEffects.STRENGTH, 600, 0, false, true));
            msg(player, "nether");

        } else if (biomeHolder.is(BiomeTags.IS_END)) {
            player.removeEffect(MobEffects.LEVITATION);
            player.addEffect(new MobEffectInstance(MobEffects.HASTE, 600, 1, false, true));
            msg(player, "end");
        }
    }

    private static void msg(ServerPlayer player, String key) {
        // Key is "landatia.biome." plus the biome name, e.g. "landatia.biome.end".
        player.sendSystemMessage(Component.translatable("landatia.biome." + key));
    }
}
