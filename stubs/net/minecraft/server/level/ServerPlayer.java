// Stand-in for Minecraft's ServerPlayer (Mojang and Forge names): health, food, XP, effects,
// messages and persistent data. Like Forge's patched game, sleeping and waking post Forge's events.
package net.minecraft.server.level;

import com.mojang.datafixers.util.Either;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Unit;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;

public class ServerPlayer extends Player {
    final ServerLevel level;
    final CompoundTag persistentData = new CompoundTag();
    final FoodData food = new FoodData();
    public float health = 20, maxHealth = 20;
    public int experience;
    public BlockPos sleepingPos;
    public final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    public final List<Component> chat = new ArrayList<>(), actionBar = new ArrayList<>();

    public ServerPlayer(ServerLevel level) { this.level = level; }

    public ServerLevel m_284548_() { return level; }
    public Level level() { return level; }
    public CompoundTag getPersistentData() { return persistentData; }

    /** Sleep is refused in daytime (clock % 24000 below 12542 or from 23460 on). */
    public Either<BedSleepingProblem, Unit> startSleepInBed(BlockPos bed) {
        MinecraftForge.EVENT_BUS.post(new PlayerSleepInBedEvent(this));
        long timeOfDay = level.time % 24000;
        if (timeOfDay < 12542 || timeOfDay >= 23460) return Either.left(BedSleepingProblem.NOT_POSSIBLE_NOW);
        pos = sleepingPos = bed;
        return Either.right(Unit.INSTANCE);
    }

    public void stopSleepInBed(boolean resetSleepTimer, boolean updateSleepingPlayers) {
        MinecraftForge.EVENT_BUS.post(new PlayerWakeUpEvent(this));
        sleepingPos = null;
    }

    public float m_21223_() { return health; }
    public float getHealth() { return health; }
    public float m_21233_() { return maxHealth; }
    public float getMaxHealth() { return maxHealth; }
    public void m_21153_(float value) { health = Math.max(0, Math.min(maxHealth, value)); }
    public void setHealth(float value) { m_21153_(value); }
    public void m_5634_(float amount) { m_21153_(health + amount); }

    public FoodData m_36324_() { return food; }
    public FoodData getFoodData() { return food; }
    public void m_6756_(int xp) { experience += xp; }
    public void giveExperiencePoints(int xp) { m_6756_(xp); }

    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public boolean hasEffect(Holder<MobEffect> effect) { return m_21023_(effect.value()); }
    public void m_21195_(MobEffect effect) { effects.remove(effect); }
    public void removeEffect(Holder<MobEffect> effect) { m_21195_(effect.value()); }
    public void m_7292_(MobEffectInstance instance) { effects.put(instance.effect, instance); }
    public void addEffect(MobEffectInstance instance) { m_7292_(instance); }

    public void m_5661_(Component message, boolean overlay) { (overlay ? actionBar : chat).add(message); }
    public void m_213846_(Component message) { chat.add(message); }
    public void sendSystemMessage(Component message) { chat.add(message); }
}
