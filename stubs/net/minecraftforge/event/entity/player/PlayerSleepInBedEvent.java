// Stand-in for Forge's PlayerSleepInBedEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public class PlayerSleepInBedEvent extends PlayerEvent {
    /**
     * The game's constructor also takes the bed position.
     */
    public PlayerSleepInBedEvent(Player player) { super(player); }
}
