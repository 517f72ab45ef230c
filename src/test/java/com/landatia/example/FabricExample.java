/*
 * Prints the results of two wakes. A ServerPlayer in a forest level sleeps from 13000 to 25000 and
 * is reported through ForgeExample.print, along with the config path. Then a class_1657 carrying
 * an effect wakes in a bed with a roof block and a pot nearby, and its health, effects, action bar
 * and sounds are listed.
 */
package com.landatia.example;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1294;
import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2362;
import net.minecraft.class_2680;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.biome.Biome;

/**
 * The game's part for the Fabric start: a player sleeps through the night in a forest, and a
 * poisoned player wakes in a bed under a roof with a flower pot beside it.
 */
public class FabricExample {

    public static void main(String[] args) {
        ServerLevel level = new ServerLevel();
        level.time = 13000;
        level.biome = new Holder<>(new Biome(), BiomeTags.IS_FOREST);
        ServerPlayer player = new ServerPlayer(level);
        player.health = 8;
        player.getFoodData().foodLevel = 10;
        // right() is present only when startSleepInBed accepted the sleep, so a refusal shows in
        // the printout.
        boolean slept = player.startSleepInBed(new BlockPos(0, 64, 0)).right().isPresent();
        // 25000 is 12000 ticks after the start, the span the tests treat as a full night.
        level.time = 24000 + 1000;
        player.stopSleepInBed(false, true);
        System.out.println("Mojang-named player: " + (slept ? "slept from 13000" : "could not sleep") + ", woke at 25000");
        ForgeExample.print(player);
        System.out.println("  config: " + FabricLoader.getInstance().getConfigDir().resolve("landatia.json"));

        class_1937 world = new class_1937();
        class_2338 bed = new class_2338(0, 64, 0);
        world.blocks.put(bed, new class_2680(new class_2248("block.minecraft.red_bed")));
        // The block at method_10086(3) lies within the distance the tests still count as a roof.
        world.blocks.put(bed.method_10086(3), new class_2680(new class_2248("block.minecraft.oak_planks")));
        world.blocks.put(bed.method_10069(1, 0, 0), new class_2680(new class_2362(class_2246.field_9995)));
        class_1657 sleeper = new class_1657(world, bed);
        // sleepingPos points wakeUp at the bed block placed above.
        sleeper.sleepingPos = bed;
        sleeper.health = 6;
        sleeper.method_6092(new class_1293(class_1294.field_5899, 200, 0, false, true));
        sleeper.wakeUp(false, true);
        System.out.println("Intermediary-named player: woke in a bed under a roof, poisoned");
        System.out.println("  health " + sleeper.health);
        sleeper.effects.values().forEach(e -> System.out.println("  effect " + e));
        sleeper.actionBar.forEach(m -> System.out.println("  action bar: " + m));
        System.out.println("  sounds " + world.sounds);
    }
}
