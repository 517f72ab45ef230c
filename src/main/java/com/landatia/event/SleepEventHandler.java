package com.landatia.event;

import com.landatia.SleepManager;
import com.landatia.effect.ModEffects;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Forge event handler for player sleep / wake-up events.
 */
public class SleepEventHandler {

    /**
     * Called when a player enters sleep.
     * Only handles ServerPlayer — never runs on client side.
     * Does NOT cancel the sleep.
     */
    @SubscribeEvent
    public void onPlayerSleep(PlayerSleepInBedEvent event) {
        // The event also fires for client-side player entities; the pattern match keeps only
        // server players.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (player.m_284548_().m_5776_()) return;

        // The event result is never set here, so the normal bed checks still decide whether sleep
        // happens.
        SleepManager.onSleepStart(player);
    }

    /**
     * Called when a player wakes up.
     * Only handles ServerPlayer — never runs on client side.
     */
    @SubscribeEvent
    public void onPlayerWakeUp(PlayerWakeUpEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (player.m_284548_().m_5776_()) return;

        // get() throws if the effect registry has not been filled yet.
        SleepManager.onWakeUp(player, ModEffects.GOOD_MORNING.get());
    }
}
