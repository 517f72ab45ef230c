/*
 * Tests the Fabric build of the sleep feature. Before each test the config file is deleted and
 * LandaTiaConfig.load() writes defaults again. inBed sets the biome tags and clock and starts
 * sleep; wake moves the clock and ends it, so each case picks its sleep length with those two
 * times. The cases cover config parsing, full, partial, night and refused sleeps, effect merging,
 * heal caps and biome priority.
 */
package com.landatia.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landatia.mod.config.LandaTiaConfig;
import com.landatia.mod.effect.ModEffects;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;
import net.minecraft.world.level.biome.Biome;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs F1-F4, run inside the stand-in Fabric launcher with the mixins applied. */
class FabricJobsTest {

    static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("landatia.json");

    @BeforeEach
    void defaults() throws Exception {
        Files.deleteIfExists(CONFIG);
        // load() takes no path here; the start test shows it leaves the file at CONFIG in place.
        LandaTiaConfig.load();
    }

    @SafeVarargs
    static ServerPlayer inBed(long sleepAt, TagKey<Biome>... biomeTags) {
        ServerLevel level = new ServerLevel();
        level.biome = new Holder<>(new Biome(), biomeTags);
        level.time = sleepAt;
        ServerPlayer player = new ServerPlayer(level);
        // Health 5 and food 10 leave room to see healing and the savanna fill to 20.
        player.health = 5;
        player.getFoodData().foodLevel = 10;
        // At 1000 the sleep is refused and no start is recorded, as refusedSleepRecordsNoStart
        // checks.
        player.startSleepInBed(new BlockPos(0, 64, 0));
        return player;
    }

    static ServerPlayer wake(ServerPlayer player, long at) {
        player.m_284548_().time = at;
        player.stopSleepInBed(false, true);
        return player;
    }

    static List<String> keys(List<Component> messages) {
        return messages.stream().map(m -> m.key).toList();
    }

    @Test
    void startWritesDefaultsAndRegistersGoodMorning() throws Exception {
        assertTrue(Files.exists(CONFIG));
        MobEffect goodMorning = BuiltInRegistries.MOB_EFFECT.entries.get("landatia:good_morning");
        // The registry entry must be the holder's value; speed rises by 20% of the total and
        // damage by a flat 2.
        assertSame(goodMorning, ModEffects.GOOD_MORNING.value());
        assertEquals(List.of(
                new AttributeModifier("movement_speed", Identifier.fromNamespaceAndPath("landatia", "good_morning_speed"), 0.2, Operation.ADD_MULTIPLIED_TOTAL),
                new AttributeModifier("attack_damage", Identifier.fromNamespaceAndPath("landatia", "good_morning_damage"), 2.0, Operation.ADD_VALUE)),
                goodMorning.modifiers);
    }

    @Test
    void configFileValuesEmptyAndMalformedFile() throws Exception {
        // Keys in the file override defaults, while absent ones such as xpAmountFullSleep stay at
        // 15.
        Files.writeString(CONFIG, "{\"healAmount\": 3.0, \"grantXp\": false}");
        LandaTiaConfig.load();
        assertEquals(3.0f, LandaTiaConfig.get().healAmount);
        assertFalse(LandaTiaConfig.get().grantXp);
        assertEquals(15, LandaTiaConfig.get().xpAmountFullSleep);

        // Malformed and empty files both fall back to defaults: healAmount -1.0 and grantXp true.
        Files.writeString(CONFIG, "{\"healAmount\": 3.0,,");
        LandaTiaConfig.load();
        assertEquals(-1.0f, LandaTiaConfig.get().healAmount);

        Files.writeString(CONFIG, "");
        LandaTiaConfig.load();
        assertEquals(-1.0f, LandaTiaConfig.get().healAmount);
        assertTrue(LandaTiaConfig.get().grantXp);
    }

    @Test
    void fullSleepWakeMergesEffectsIntoGoodMorning() {
        ServerPlayer player = inBed(13000);
        player.addEffect(new MobEffectInstance(MobEffects.POISON, 200, 0));
        // 12000 ticks of sleep: food 10 becomes 16, 15 XP, poison is removed, night vision is
        // given but hidden, good morning lasts 3600, and the full message goes to chat.
        wake(player, 25000);

        assertEquals(20, player.health);
        assertEquals(16, player.getFoodData().foodLevel);
        assertEquals(15, player.experience);
        assertFalse(player.hasEffect(MobEffects.POISON));
        assertFalse(player.effects.get(MobEffects.NIGHT_VISION.value()).visible);
        assertEquals(3600, player.effects.get(ModEffects.GOOD_MORNING.value()).duration);
        assertEquals(List.of("landatia.wake.full"), keys(player.chat));
    }

    @Test
    void shortSleepIsPartialAndKeepsEffectsVisible() {
        // 23000 to 24500 is 1500 ticks, a partial sleep: 5 XP, no good morning, and the
        // regeneration effect stays visible.
        ServerPlayer player = wake(inBed(23000), 24500);
        assertEquals(5, player.experience);
        assertFalse(player.hasEffect(ModEffects.GOOD_MORNING));
        assertTrue(player.effects.get(MobEffects.REGENERATION.value()).visible);
        assertEquals(List.of("landatia.wake.partial"), keys(player.chat));
    }

    @Test
    void nightWakeGivesNothingAndClearsTheStart() {
        // 1000 ticks counts as a night wake: no heal, no XP and no message.
        ServerPlayer player = wake(inBed(13000), 14000);
        assertEquals(5, player.health);
        assertEquals(0, player.experience);
        assertTrue(player.chat.isEmpty());

        // The later wake at 25000 gives only the generic message, showing the night wake cleared
        // the recorded start.
        wake(player, 25000);
        assertEquals(List.of("landatia.wake.generic"), keys(player.chat));
    }

    @Test
    void refusedSleepRecordsNoStart() {
        ServerPlayer player = inBed(1000);
        // sleepingPos stays null when the sleep is refused; waking later still gives the generic
        // message and 5 XP.
        assertEquals(null, player.sleepingPos);
        wake(player, 25000);
        assertEquals(List.of("landatia.wake.generic"), keys(player.chat));
        assertEquals(5, player.experience);
    }

    @Test
    void existingEffectIsKeptAndDoesNotLengthenGoodMorning() {
        // Even with 9000 ticks of regeneration configured, the player's own instance is kept and
        // good morning stays at 3600.
        LandaTiaConfig.get().regenerationDuration = 9000;
        ServerPlayer player = inBed(13000);
        MobEffectInstance regeneration = new MobEffectInstance(MobEffects.REGENERATION, 100, 1);
        player.addEffect(regeneration);
        wake(player, 25000);
        assertSame(regeneration, player.effects.get(MobEffects.REGENERATION.value()));
        assertEquals(3600, player.effects.get(ModEffects.GOOD_MORNING.value()).duration);
    }

    @Test
    void healAmountAddsAndCaps() {
        LandaTiaConfig.get().healAmount = 3;
        // healAmount 3 adds exactly 3, so 5 becomes 8, while 19 is capped at 20.
        assertEquals(8, wake(inBed(13000), 25000).health);
        ServerPlayer nearlyFull = inBed(13000);
        nearlyFull.health = 19;
        assertEquals(20, wake(nearlyFull, 25000).health);
    }

    @Test
    void firstMatchingBiomeTagWins() {
        // Tags are checked in the mod's own order, not the order given: jungle beats forest even
        // though forest is listed first, giving resistance and the jungle message.
        ServerPlayer jungle = wake(inBed(13000, BiomeTags.IS_FOREST, BiomeTags.IS_JUNGLE), 25000);
        assertTrue(jungle.hasEffect(MobEffects.RESISTANCE));
        assertFalse(jungle.hasEffect(MobEffects.HASTE));
        assertEquals("landatia.biome.jungle", jungle.chat.get(0).key);

        // Forest beats mountain: haste lasts 2400 and there is no slow falling.
        ServerPlayer forest = wake(inBed(13000, BiomeTags.IS_MOUNTAIN, BiomeTags.IS_FOREST), 25000);
        assertEquals(2400, forest.effects.get(MobEffects.HASTE.value()).duration);
        assertFalse(forest.hasEffect(MobEffects.SLOW_FALLING));

        ServerPlayer savanna = wake(inBed(13000, BiomeTags.IS_SAVANNA), 25000);
        // Savanna fills food to 20.
        assertEquals(20, savanna.getFoodData().foodLevel);

        ServerPlayer plains = wake(inBed(13000), 25000);
        // With no tags, only the full message is sent.
        assertEquals(List.of("landatia.wake.full"), keys(plains.chat));
    }
}
