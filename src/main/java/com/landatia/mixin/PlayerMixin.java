/*
 * Injects at the head of the player's wakeUp(ZZ)V and grades the sleep from the surroundings
 * before the wake itself runs. It first gathers facts about the bed position: a hay or straw
 * block, a roof within five blocks, the number of iron, diamond or netherite armor pieces, and any
 * class_1588 entity nearby. It then strips three effects and applies candle, storm, inventory and
 * off-hand bonuses. Exactly one of five outcomes then heals the player and shows a message keyed
 * under landatia.wake, followed by a cleansing bonus and a closing sound.
 */
package com.landatia.mixin;

import com.landatia.LandaTiaMod;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2362;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class PlayerMixin {

    @Inject(method = "wakeUp(ZZ)V", at = @At("HEAD"))
    private void landatia$onWakeUp(boolean skipTimer, boolean updateSleepers, CallbackInfo ci) {

        class_1657 player = (class_1657)(Object)this;
        class_1937 world = player.method_37908();
        // Everything below, including heals and effects, runs only when method_8608 is false;
        // otherwise the wake proceeds untouched.
        if (world.method_8608()) return;

        // Falls back to the player's own method_24515 position when method_18398 holds no value,
        // so every later check still has a centre.
        class_2338 bedPos = player.method_18398().orElse(player.method_24515());
        class_2680 bedState = world.method_8320(bedPos);

        // ===== Hay bed detection =====
        boolean hayBed = bedState.method_27852(class_2246.field_10359)
                || bedState.method_26204().method_9539().contains("hay")
                || bedState.method_26204().method_9539().contains("straw");

        // ===== Roof check =====
        boolean hasRoof = false;
        // Scans the five blocks directly above the bed and stops at the first that fails
        // method_26215; a block four above counts as a roof, one six above does not.
        for (int i = 1; i <= 5; i++) {
            if (!world.method_8320(bedPos.method_10086(i)).method_26215()) {
                hasRoof = true; break;
            }
        }

        // ===== Armor weight: count metal armor pieces =====
        int armorCount = 0;
        // Matches on the lowercase toString of the armor item, so each stack whose text contains
        // iron, diamond or netherite adds one.
        for (class_1799 stack : player.method_5661()) {
            if (stack.method_7909() instanceof class_1738 armor) {
                String name = armor.toString().toLowerCase();
                if (name.contains("iron") || name.contains("diamond") || name.contains("netherite")) {
                    armorCount++;
                }
            }
        }

        // ===== Cleansing =====
        boolean cleansed = false;
        if (player.method_6059(class_1294.field_5899)) {
            player.method_6016(class_1294.field_5899);
            cleansed = true;
        }
        if (player.method_6059(class_1294.field_5920)) {
            player.method_6016(class_1294.field_5920);
            cleansed = true;
        }
        if (player.method_6059(class_1294.field_5916)) {
            player.method_6016(class_1294.field_5916);
            cleansed = true;
        }

        // ===== Blocks around the bed =====
        for (class_2338 p : class_2338.method_10097(bedPos.method_10069(-2, -1, -2), bedPos.method_10069(2, 2, 2))) {
            // The loop covers offsets (-2,-1,-2) to (2,2,2), a 5 by 4 by 5 region of 100
            // positions, and every matching candle block calls method_6092 again.
            class_2680 s = world.method_8320(p);
            class_2248 block = s.method_26204();

            if (block instanceof class_2362 candle) {
                if (candle.method_16231() == class_2246.field_10449
                        || candle.method_16231() == class_2246.field_10182) {
                    player.method_6092(new class_1293(class_1294.field_5922, 30, 0, false, false));
                } else if (candle.method_16231() == class_2246.field_9995) {
                    player.method_6092(new class_1293(class_1294.field_5925, 1200, 0, false, false));
                } else if (candle.method_16231() == class_2246.field_10548
                        || candle.method_16231() == class_2246.field_10086) {
                    player.method_6092(new class_1293(class_1294.field_5904, 600, 0, false, false));
                }
            }
        }

        // ===== Hostile mobs nearby =====
        class_238 box = new class_238(bedPos).method_1014(14.0);
        // The filter accepts every entity, so any single class_1588 inside the box is enough.
        boolean monsterNearby = !world.method_8390(class_1588.class, box, e -> true).isEmpty();

        // ===== Storm rest =====
        if (world.method_8419() && hasRoof) {
            player.method_6092(new class_1293(class_1294.field_5924, 120, 1, false, true));
        }

        // ===== Inventory item bonus =====
        if (player.method_31548().method_7379(new class_1799(class_1802.field_8557))) {
            player.method_6092(new class_1293(class_1294.field_5904, 400, 0, false, true));
            world.method_8396(null, bedPos, class_3417.field_14725.comp_349(),
                    class_3419.field_15248, 1.0f, 1.5f);
        }

        // ===== Off-hand item is partly repaired on wake =====
        class_1799 held = player.method_6079();
        if (held.method_7963() && held.method_7986()) {
            // Lowers the value read by method_7919 by 20 with a floor of zero, so 35 becomes 15
            // and 12 becomes 0; it runs only when method_7963 and method_7986 are both true.
            held.method_7974(Math.max(0, held.method_7919() - 20));
        }

        // ===== Hay bed: Farmhand buff =====
        if (hayBed) {
            // Adds 75 percent of method_6063 to method_6032, capped at method_6063: with 20 and 6,
            // 6 + 15 = 21 is cut to 20. This branch is tested first, so it wins even when the
            // player is armored or monsters are near.
            player.method_6033(Math.min(player.method_6063(), player.method_6032() + player.method_6063() * 0.75f));
            player.method_6092(new class_1293(LandaTiaMod.FARMHAND, 3600, 0, false, true));
            player.method_6092(new class_1293(class_1294.field_5917, 3600, 0, false, true));
            world.method_8396(null, bedPos, class_3417.field_14573,
                    class_3419.field_15248, 0.8f, 1.0f);
            player.method_7353(class_2561.method_43471("landatia.wake.hay_bed"), true);
        }
        // ===== Full sanctuary (roof, lightly armored, no mobs) =====
        else if (hasRoof && armorCount < 2 && !monsterNearby) {
            // The only branch that sets the value straight to method_6063, and it needs all three
            // sanctuary conditions.
            player.method_6033(player.method_6063());
            player.method_6092(new class_1293(LandaTiaMod.RESTED, 2400, 0, false, true));
            player.method_6092(new class_1293(class_1294.field_5907, 400, 0, false, true));
            player.method_7353(class_2561.method_43471("landatia.wake.sanctuary"), true);
        }
        // ===== Armored stiffness =====
        else if (armorCount >= 2) {
            // Reached with two or more metal pieces and no hay bed, even when monsters are near,
            // because this test precedes the nightmare branch.
            player.method_6033(Math.min(player.method_6063(), player.method_6032() + player.method_6063() * 0.5f));
            player.method_6092(new class_1293(class_1294.field_5909, 100, 0, false, true));
            player.method_7353(class_2561.method_43471("landatia.wake.stiff"), true);
        }
        // ===== Nightmare =====
        else if (monsterNearby) {
            player.method_6033(Math.min(player.method_6063(), player.method_6032() + player.method_6063() * 0.4f));
            player.method_6092(new class_1293(class_1294.field_5911, 200, 0, false, true));
            world.method_8396(null, bedPos, class_3417.field_38068,
                    class_3419.field_15248, 0.8f, 0.8f);
            player.method_7353(class_2561.method_43471("landatia.wake.nightmare"), true);
        }
        // ===== Camp out =====
        else {
            // Fallback when none of the above hold, for example no roof, fewer than two metal
            // pieces and no monsters; it gives the smallest heal at 35 percent.
            player.method_6033(Math.min(player.method_6063(), player.method_6032() + player.method_6063() * 0.35f));
            player.method_7353(class_2561.method_43471("landatia.wake.campout"), true);
        }

        // ===== Bonus after cleansing =====
        if (cleansed) {
            // Applied after the outcome chain, so on the sanctuary path it follows that branch's
            // field_5907 effect with amplifier 1 instead of 0.
            player.method_6092(new class_1293(class_1294.field_5907, 300, 1, false, true));
        }

        // ===== Sound cue on wake =====
        world.method_8396(null, bedPos, class_3417.field_14709,
                class_3419.field_15248, 0.3f, 1.8f);
    }
}
