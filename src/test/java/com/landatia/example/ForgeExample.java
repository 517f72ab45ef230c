/*
 * Builds one level with a roof block, a campfire and two more blocks around the bed, sleeps a
 * ServerPlayer from 13000 to 25000, and prints the outcome. The printing is done by print, which
 * FabricExample reuses for its own player.
 */
package com.landatia.example;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;

/**
 * The game's part for the Forge start: a player sleeps through the night in a bed under a roof,
 * with a lit campfire and two decor blocks beside it.
 */
public class ForgeExample {

    public static void main(String[] args) {
        ServerLevel level = new ServerLevel();
        BlockPos bed = new BlockPos(0, 64, 0);
        // The block at y 67, three above the bed, serves as the roof.
        level.blocks.put(new BlockPos(0, 67, 0), Blocks.f_50078_.defaultBlockState());
        level.blocks.put(new BlockPos(2, 64, 0), new CampfireBlock().defaultBlockState());
        level.blocks.put(new BlockPos(-2, 64, 0), Blocks.f_50078_.defaultBlockState());
        level.blocks.put(new BlockPos(-2, 65, 0), Blocks.f_244299_.defaultBlockState());
        level.time = 13000;
        ServerPlayer player = new ServerPlayer(level);
        player.health = 8;
        player.getFoodData().foodLevel = 10;
        // The boolean only records whether the sleep was accepted; the wake below runs either way.
        boolean slept = player.startSleepInBed(bed).right().isPresent();
        level.time = 24000 + 1000;
        player.stopSleepInBed(false, true);
        System.out.println("Player: " + (slept ? "slept from 13000" : "could not sleep") + ", woke at 25000");
        print(player);
    }

    static void print(ServerPlayer player) {
        // Both action bar and chat are printed, so the output shows messages wherever the config
        // sends them.
        System.out.println("  health " + player.getHealth() + ", food " + player.getFoodData().foodLevel + ", XP " + player.experience);
        player.effects.values().forEach(e -> System.out.println("  effect " + e));
        player.actionBar.forEach(m -> System.out.println("  action bar: " + m));
        player.chat.forEach(m -> System.out.println("  chat: " + m));
        System.out.println("  sounds " + player.m_284548_().sounds);
    }
}
