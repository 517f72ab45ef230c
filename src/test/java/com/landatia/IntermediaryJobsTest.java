/*
 * Checks the sleep outcomes of a second entry point. Each test puts a class_1657 in a bed block
 * and surrounds it with blocks, class_1588 entities, rain, armor or held items. It then calls
 * wakeUp and reads health, effects, sounds and the action-bar key. The results show the order of
 * checks: the bed block comes before the roof and a nearby monster before the roof, and with armor
 * worn a monster at the bed gives stiff. Effects from pots, rain, carried items and cleansing are
 * added on top of the outcome.
 */
package com.landatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1322;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2362;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

/** Jobs I1 and I2, run inside the stand-in Fabric launcher with the mixins applied. */
class IntermediaryJobsTest {

    static final class_2338 BED = new class_2338(0, 64, 0);
    static final class_2248 RED_BED = new class_2248("block.minecraft.red_bed");

    /**
     * sleepingPos points at BED while the player's own position is not BED, so the wake works from
     * sleepingPos; health 4 leaves the heal visible.
     */
    static class_1657 inBed(class_2248 bed) {
        class_1937 world = new class_1937();
        world.blocks.put(BED, new class_2680(bed));
        class_1657 player = new class_1657(world, BED.method_10069(5, 0, 5));
        player.sleepingPos = BED;
        player.health = 4;
        return player;
    }

    static class_1657 wake(class_1657 player) {
        player.wakeUp(false, true);
        return player;
    }

    static void put(class_1657 player, class_2338 pos, class_2248 block) {
        player.method_37908().blocks.put(pos, new class_2680(block));
    }

    static int duration(class_1657 player, class_1291 effect) {
        return player.effects.get(effect).duration;
    }

    @Test
    void startRegistersRestedAndFarmhand() {
        // Each effect must be the very object stored in the registry under its landatia id.
        assertSame(LandaTiaMod.RESTED.comp_349(), class_7923.field_41174.entries.get("landatia:rested"));
        assertSame(LandaTiaMod.FARMHAND.comp_349(), class_7923.field_41174.entries.get("landatia:farmhand"));
        // RESTED carries 0.15 on speed and 1.5 on attack damage; FARMHAND carries only 0.1 on
        // speed.
        assertEquals(List.of(
                new class_1322("movement_speed", new class_2960("landatia", "rested_speed"), 0.15, class_1322.class_1323.field_6331),
                new class_1322("attack_damage", new class_2960("landatia", "rested_damage"), 1.5, class_1322.class_1323.field_6328)),
                LandaTiaMod.RESTED.comp_349().modifiers);
        assertEquals(List.of(new class_1322("movement_speed", new class_2960("landatia", "farmhand_speed"), 0.1, class_1322.class_1323.field_6331)),
                LandaTiaMod.FARMHAND.comp_349().modifiers);
    }

    @Test
    void wakeUnderRoofIsSanctuary() {
        class_1657 player = inBed(RED_BED);
        // With sleepingPos cleared, the bed is found from the player's own position, here set to
        // BED.
        player.sleepingPos = null;
        player.pos = BED;
        // A block at method_10086(5) still counts as a roof: full health, 2400 ticks of RESTED,
        // the sanctuary key and one sound.
        put(player, BED.method_10086(5), RED_BED);
        wake(player);
        assertEquals(20, player.health);
        assertEquals(2400, duration(player, LandaTiaMod.RESTED.comp_349()));
        assertEquals("landatia.wake.sanctuary", player.actionBar.get(0).key);
        assertEquals(List.of(class_3417.field_14709), player.method_37908().sounds);
    }

    @Test
    void outcomesAndTheirOrder() {
        class_1657 hay = inBed(class_2246.field_10359);
        // The hay-bed block wins over the roof above it: health goes from 4 to 19, FARMHAND lasts
        // 3600, and two sounds play in order.
        put(hay, BED.method_10086(2), RED_BED);
        wake(hay);
        assertEquals("landatia.wake.hay_bed", hay.actionBar.get(0).key);
        assertEquals(19, hay.health);
        assertEquals(3600, duration(hay, LandaTiaMod.FARMHAND.comp_349()));
        assertEquals(List.of(class_3417.field_14573, class_3417.field_14709), hay.method_37908().sounds);

        // A straw_mat block from another namespace also gives hay_bed, even with no roof.
        assertEquals("landatia.wake.hay_bed", wake(inBed(new class_2248("block.mod.straw_mat"))).actionBar.get(0).key);

        class_1657 noRoof = inBed(RED_BED);
        // At method_10086(6) the block is too far to count as a roof: the wake is campout and
        // health goes from 4 to 11.
        put(noRoof, BED.method_10086(6), RED_BED);
        wake(noRoof);
        assertEquals("landatia.wake.campout", noRoof.actionBar.get(0).key);
        assertEquals(11, noRoof.health);

        class_1657 nightmare = inBed(RED_BED);
        // A monster at offset 14 gives nightmare even without a roof, plus a 200-tick effect; at
        // offset 16 it is out of range and the wake is a plain campout.
        nightmare.method_37908().entities.add(new class_1588(BED.method_10069(14, 0, 0)));
        wake(nightmare);
        assertEquals("landatia.wake.nightmare", nightmare.actionBar.get(0).key);
        assertEquals(200, duration(nightmare, class_1294.field_5911.comp_349()));

        class_1657 farMonster = inBed(RED_BED);
        farMonster.method_37908().entities.add(new class_1588(BED.method_10069(16, 0, 0)));
        assertEquals("landatia.wake.campout", wake(farMonster).actionBar.get(0).key);

        class_1657 stiff = inBed(RED_BED);
        put(stiff, BED.method_10086(1), RED_BED);
        // With three armor pieces worn and a monster at the bed under a roof, the wake is stiff
        // and health is filled to 14.
        stiff.armor.add(new class_1799(new class_1738("iron_helmet", 165)));
        stiff.armor.add(new class_1799(new class_1738("diamond_boots", 429)));
        stiff.armor.add(new class_1799(new class_1738("leather_leggings", 75)));
        stiff.method_37908().entities.add(new class_1588(BED));
        wake(stiff);
        assertEquals("landatia.wake.stiff", stiff.actionBar.get(0).key);
        assertEquals(14, stiff.health);
    }

    @Test
    void cleansedEffectsGiveResistanceAfterTheOutcome() {
        class_1657 player = inBed(RED_BED);
        put(player, BED.method_10086(1), RED_BED);
        // Both effects present at waking are removed, and a 300-tick effect at amplifier 1 is
        // given after the outcome.
        player.method_6092(new class_1293(class_1294.field_5899, 200, 0, false, true));
        player.method_6092(new class_1293(class_1294.field_5916, 200, 0, false, true));
        wake(player);
        assertFalse(player.method_6059(class_1294.field_5899));
        assertFalse(player.method_6059(class_1294.field_5916));
        class_1293 resistance = player.effects.get(class_1294.field_5907.comp_349());
        assertEquals(1, resistance.amplifier);
        assertEquals(300, resistance.duration);
    }

    @Test
    void flowerPotsStormAndInventoryItem() {
        class_1657 player = inBed(RED_BED);
        put(player, BED.method_10086(1), RED_BED);
        // The three potted blocks near the bed and the carried item account for the 30, 1200 and
        // 400-tick effects asserted below.
        put(player, BED.method_10069(2, -1, -2), new class_2362(class_2246.field_10182));
        put(player, BED.method_10069(-2, 2, 2), new class_2362(class_2246.field_9995));
        put(player, BED.method_10069(3, 0, 0), new class_2362(class_2246.field_10548));
        // Rain under a roof adds an effect at amplifier 1 and a sound; the roofless player in rain
        // below gets no such effect.
        player.method_37908().raining = true;
        player.inventory.stacks.add(new class_1799(class_1802.field_8557));
        wake(player);
        assertEquals(30, duration(player, class_1294.field_5922.comp_349()));
        assertEquals(1200, duration(player, class_1294.field_5925.comp_349()));
        assertEquals(400, duration(player, class_1294.field_5904.comp_349()));
        assertEquals(1, player.effects.get(class_1294.field_5924.comp_349()).amplifier);
        assertTrue(player.method_37908().sounds.contains(class_3417.field_14725.comp_349()));

        class_1657 outside = inBed(RED_BED);
        outside.method_37908().raining = true;
        assertFalse(wake(outside).method_6059(class_1294.field_5924));
    }

    @Test
    void offHandItemLosesTwentyDamageDownToZero() {
        class_1792 sword = new class_1792("iron_sword", 250);
        // Each wake takes 20 off the off-hand damage and stops at 0: 50 becomes 30, 12 becomes 0,
        // and 0 stays 0.
        int[][] damages = {{50, 30}, {12, 0}, {0, 0}};
        for (int[] damage : damages) {
            class_1657 player = inBed(RED_BED);
            player.offHand = new class_1799(sword);
            player.offHand.damage = damage[0];
            assertEquals(damage[1], wake(player).offHand.damage);
        }
        class_1657 player = inBed(RED_BED);
        // An item built with 0 as its second value keeps its damage of 5.
        player.offHand = new class_1799(new class_1792("stick", 0));
        player.offHand.damage = 5;
        assertEquals(5, wake(player).offHand.damage);
    }
}
