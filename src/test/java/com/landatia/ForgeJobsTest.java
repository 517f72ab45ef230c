/*
 * Exercises the Forge sleep feature end to end. The mod class is built once through FMLLauncher;
 * each test then sets the level clock, calls startSleepInBed and stopSleepInBed on a ServerPlayer,
 * and checks health, food, XP, effects, sounds and messages. Every test begins from a deleted and
 * reloaded config file, so fields one test changes on LandaTiaConfig.get() do not carry into the
 * next. The helpers build on one another: sleepIn uses sleep, and goodMorning reads the effect the
 * wake grants.
 */
package com.landatia;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landatia.config.LandaTiaConfig;
import com.landatia.effect.ModEffects;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.fml.loading.FMLLauncher;
import net.minecraftforge.fml.loading.FMLPaths;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs G1-G5, with the @Mod class constructed and registered by the stand-in Forge launcher. */
class ForgeJobsTest {

    static final Path CONFIG = FMLPaths.CONFIGDIR.get().resolve("landatia.json");
    static final BlockPos BED = new BlockPos(0, 64, 0);

    @BeforeAll
    static void start() throws Exception {
        // Removed before launch so the start test can show that constructing the mod writes the
        // file itself.
        Files.deleteIfExists(CONFIG);
        // Constructs LandaTiaForge once for the whole class, which registers the effect and the
        // sleep handler that every sleep below relies on.
        FMLLauncher.launch("com.landatia.LandaTiaForge");
    }

    @BeforeEach
    void defaults() throws Exception {
        // Deleting and then loading writes fresh defaults and resets the shared config, undoing
        // changes such as healMode or sendToActionBar made by an earlier test.
        Files.deleteIfExists(CONFIG);
        LandaTiaConfig.load(CONFIG);
    }

    /** A level with a roof over the bed, so comfort is BASIC unless a test adds to it. */
    static ServerLevel roofed() {
        ServerLevel level = new ServerLevel();
        // The block at y 68, four above the bed, acts as the roof; the exposed level in the
        // comfort test lacks it and gets a shorter effect.
        level.blocks.put(new BlockPos(0, 68, 0), Blocks.f_50078_.defaultBlockState());
        return level;
    }

    static ServerPlayer sleep(ServerPlayer player, long from, long to) {
        // The clock is set before each call, so the handler sees 'from' when sleep starts and 'to'
        // at waking, and the slept span is their difference.
        player.m_284548_().time = from;
        player.startSleepInBed(BED);
        player.m_284548_().time = to;
        player.stopSleepInBed(false, true);
        return player;
    }

    static ServerPlayer sleepIn(ServerLevel level) {
        ServerPlayer player = new ServerPlayer(level);
        player.health = 8;
        return sleep(player, 13000, 25000);
    }

    static int goodMorning(ServerPlayer player) {
        return player.effects.get(ModEffects.GOOD_MORNING.get()).duration;
    }

    @Test
    void startRegistersGoodMorningAndWritesTheConfig() {
        assertSame(ModEffects.GOOD_MORNING.get(), BuiltInRegistries.MOB_EFFECT.entries.get("landatia:good_morning"));
        // Speed rises by 20% of the total and attack damage by a flat 2, each modifier under a
        // fixed UUID.
        assertEquals(List.of(
                new AttributeModifier("movement_speed", "e6a9f8f2-89b5-4b16-92c2-7b0f0b4d4511", 0.2, Operation.MULTIPLY_TOTAL),
                new AttributeModifier("attack_damage", "87a6d8c4-33e1-45bc-9db8-6d2c4e1a2f34", 2.0, Operation.ADDITION)),
                ModEffects.GOOD_MORNING.get().modifiers);
        assertTrue(Files.exists(CONFIG));
    }

    @Test
    void configMissingEmptyMalformedAndPresent() throws Exception {
        Path nested = CONFIG.resolveSibling("nested/landatia.json");
        Files.deleteIfExists(nested);
        // A missing file inside a missing folder is created along with the folder and filled with
        // defaults.
        LandaTiaConfig.load(nested);
        assertTrue(Files.readString(nested).contains("\"healMode\": \"FULL\""));

        Files.writeString(CONFIG, "");
        // An empty file counts as missing and is rewritten with defaults, cooldown 12000 among
        // them.
        LandaTiaConfig.load(CONFIG);
        assertTrue(Files.readString(CONFIG).contains("\"sleepCooldownTicks\": 12000"));

        Files.writeString(CONFIG, "{\"healMode\": \"FIXED\"");
        // Malformed JSON falls back to defaults yet leaves the file exactly as written, so a
        // broken edit is not lost.
        LandaTiaConfig.load(CONFIG);
        assertEquals("FULL", LandaTiaConfig.get().healMode);
        assertEquals("{\"healMode\": \"FIXED\"", Files.readString(CONFIG));

        Files.writeString(CONFIG, "{\"healMode\": \"PERCENTAGE\", \"xpAmountFullSleep\": 40}");
        // A partial file overrides only its own keys; sleepCooldownTicks keeps its default of
        // 12000.
        LandaTiaConfig.load(CONFIG);
        assertEquals("PERCENTAGE", LandaTiaConfig.get().healMode);
        assertEquals(40, LandaTiaConfig.get().xpAmountFullSleep);
        assertEquals(12000, LandaTiaConfig.get().sleepCooldownTicks);
    }

    @Test
    void sleepStartIsStoredForServerPlayersOnly() {
        ServerPlayer player = new ServerPlayer(roofed());
        player.m_284548_().time = 13000;
        player.startSleepInBed(BED);
        assertEquals(13000, player.getPersistentData().m_128469_("LandaTia").m_128454_("SleepStart"));

        ServerLevel client = roofed();
        // On a client-side level nothing is stored under LandaTia/SleepStart, so the value reads
        // back as 0.
        client.clientSide = true;
        ServerPlayer clientPlayer = new ServerPlayer(client);
        client.time = 13000;
        clientPlayer.startSleepInBed(BED);
        assertEquals(0, clientPlayer.getPersistentData().m_128469_("LandaTia").m_128454_("SleepStart"));
    }

    @Test
    void fullSleepWake() {
        ServerPlayer player = new ServerPlayer(roofed());
        player.health = 8;
        player.getFoodData().foodLevel = 10;
        player.addEffect(new MobEffectInstance(MobEffects.f_19614_, 200, 0, false, true));
        // 12000 ticks of sleep: health 8 is filled to 20, food 10 becomes 16, 15 XP is granted,
        // the effect given before sleep is removed, and good morning lasts 2400 at BASIC comfort.
        sleep(player, 13000, 25000);
        assertEquals(20, player.health);
        assertEquals(16, player.getFoodData().foodLevel);
        assertEquals(15, player.experience);
        assertFalse(player.m_21023_(MobEffects.f_19614_));
        assertEquals(2400, goodMorning(player));
        assertEquals(400, player.effects.get(MobEffects.f_19605_).duration);
        // Exactly one sound plays, and the single action-bar message carries the XP amount as its
        // argument while chat stays empty.
        assertEquals(List.of(SoundEvents.f_12275_), player.m_284548_().sounds);
        Component message = player.actionBar.get(0);
        assertEquals("landatia.wake.full", message.key);
        assertArrayEquals(new Object[] {15}, message.args);
        assertTrue(player.chat.isEmpty());
    }

    @Test
    void nightWakeGivesNothingAndStampsNoCooldown() {
        // 13000 to 14000 is only 1000 ticks, so nothing is granted and no message is sent;
        // SleepStart and LastWake both read 0 afterwards, so no cooldown begins.
        ServerPlayer player = sleep(new ServerPlayer(roofed()), 13000, 14000);
        assertEquals(0, player.experience);
        assertTrue(player.actionBar.isEmpty());
        assertEquals(0, player.getPersistentData().m_128469_("LandaTia").m_128454_("SleepStart"));
        assertEquals(0, player.getPersistentData().m_128469_("LandaTia").m_128454_("LastWake"));
    }

    @Test
    void cooldownWakeStillHealsButGivesNoXpGoodMorningOrBiome() {
        ServerLevel level = roofed();
        level.biome = new Holder<>(new Biome(), BiomeTags.IS_OCEAN);
        ServerPlayer player = sleepIn(level);
        player.health = 3;
        player.effects.clear();
        // Both 36600 and 36900 fall within 12000 ticks of the wake at 25000. Health is still
        // filled and an effect is still given, but XP stays 15 and good morning and the ocean
        // biome effect are withheld; the cooldown key goes to the action bar and one chat line is
        // sent.
        sleep(player, 36600, 36900);
        assertEquals(15, player.experience);
        assertEquals(20, player.health);
        assertFalse(player.m_21023_(ModEffects.GOOD_MORNING.get()));
        assertFalse(player.m_21023_(MobEffects.f_19608_));
        assertTrue(player.m_21023_(MobEffects.f_19605_));
        assertEquals("landatia.wake.cooldown", player.actionBar.get(1).key);
        assertEquals(1, player.chat.size());

        // 61000 is far past either earlier wake, so the full reward returns and XP reaches 30.
        sleep(player, 61000, 73000);
        assertEquals(30, player.experience);
    }

    @Test
    void healModes() {
        // The lowercase 'percentage' is still honoured rather than falling back to FULL, which
        // would give 20.
        LandaTiaConfig.get().healMode = "percentage";
        assertEquals(14, sleepIn(roofed()).health);
        LandaTiaConfig.get().healMode = "HALF";
        assertEquals(14, sleepIn(roofed()).health);
        // Once healAmount is 2 the gain is exactly 2, from 8 to 10, even with healMode HALF.
        LandaTiaConfig.get().healAmount = 2;
        assertEquals(10, sleepIn(roofed()).health);
    }

    @Test
    void existingEffectIsKept() {
        ServerPlayer player = new ServerPlayer(roofed());
        // Even a 50-tick effect the player already has stays as the same instance and is not
        // replaced.
        MobEffectInstance regeneration = new MobEffectInstance(MobEffects.f_19605_, 50, 2, false, true);
        player.addEffect(regeneration);
        sleep(player, 13000, 25000);
        assertSame(regeneration, player.effects.get(MobEffects.f_19605_));
    }

    @Test
    void messagesToChatAndBiomeMessage() {
        LandaTiaConfig.get().sendToActionBar = false;
        ServerLevel level = roofed();
        // Both forest and taiga tags match, yet only the taiga message follows the wake message
        // and one 1200-tick effect is added.
        level.biome = new Holder<>(new Biome(), BiomeTags.IS_FOREST, BiomeTags.IS_TAIGA);
        ServerPlayer player = sleepIn(level);
        assertTrue(player.actionBar.isEmpty());
        assertEquals(List.of("landatia.wake.full", "landatia.biome.taiga"), player.chat.stream().map(m -> m.key).toList());
        assertEquals(1200, player.effects.get(MobEffects.f_19596_).duration);
    }

    @Test
    void comfortLevelsScaleDurationsAndXp() {
        ServerLevel exposed = new ServerLevel();
        // With no roof the effect lasts 1920, which is 0.8 of the BASIC 2400.
        assertEquals(1920, goodMorning(sleepIn(exposed)));

        ServerPlayer basic = sleepIn(roofed());
        assertEquals(2400, goodMorning(basic));
        assertEquals("You wake up fully rested! +15 XP", basic.actionBar.get(0).getString());

        ServerLevel warm = roofed();
        // A block with f_61443_ set to true, three off on x and z, raises comfort to Cozy: 3000
        // ticks (1.25 times 2400), 20 XP instead of 15, and a Cozy suffix on the message.
        warm.blocks.put(new BlockPos(3, 66, -3), new Block().defaultBlockState().setValue(BlockStateProperties.f_61443_, true));
        ServerPlayer cozy = sleepIn(warm);
        assertEquals(3000, goodMorning(cozy));
        assertEquals(20, cozy.experience);
        assertEquals("You wake up fully rested! +20 XP (Cozy)", cozy.actionBar.get(0).getString());

        ServerLevel decor = roofed();
        decor.blocks.put(new BlockPos(1, 64, 0), Blocks.f_244299_.defaultBlockState());
        decor.blocks.put(new BlockPos(0, 63, 1), Blocks.f_50078_.defaultBlockState());
        assertEquals(3000, goodMorning(sleepIn(decor)));

        ServerLevel luxurious = roofed();
        luxurious.blocks.put(new BlockPos(2, 64, 0), new CampfireBlock().defaultBlockState());
        // A campfire, four more blocks at z 3 and a tamed cat owned by the sleeper together reach
        // 3600 (1.5 times 2400) and 25 XP.
        for (int x = -3; x <= 0; x++) luxurious.blocks.put(new BlockPos(x, 65, 3), Blocks.f_50078_.defaultBlockState());
        Cat cat = new Cat();
        cat.tame = true;
        cat.pos = new BlockPos(3, 64, 3);
        luxurious.entities.add(cat);
        ServerPlayer owner = new ServerPlayer(luxurious);
        cat.owner = owner;
        sleep(owner, 13000, 25000);
        assertEquals(3600, goodMorning(owner));
        assertEquals(25, owner.experience);

        ServerLevel strayCat = roofed();
        Cat stray = new Cat();
        stray.tame = true;
        // A tamed cat with no owner adds nothing even on the bed itself, so the effect stays at
        // 2400.
        stray.pos = BED;
        strayCat.entities.add(stray);
        assertEquals(2400, goodMorning(sleepIn(strayCat)));
    }
}
