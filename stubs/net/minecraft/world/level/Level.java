// Stand-in for Minecraft's Level (Mojang and Forge names): blocks, one biome, a clock, entities
// and the sounds played.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level {
    public long time;
    public boolean clientSide;
    public Holder<Biome> biome = new Holder<>(new Biome());
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();

    public long m_46468_() { return time; }
    public boolean m_5776_() { return clientSide; }
    /**
     * The position is ignored here; the game returns the biome at that spot.
     */
    public Holder<Biome> m_204166_(BlockPos pos) { return biome; }
    public Holder<Biome> getBiome(BlockPos pos) { return biome; }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /** True when no block stands anywhere above the position. */
    public boolean m_45527_(BlockPos pos) {
        return blocks.keySet().stream().noneMatch(p ->
                p.m_123341_() == pos.m_123341_() && p.m_123343_() == pos.m_123343_() && p.m_123342_() > pos.m_123342_());
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> box.contains(e.m_20183_())).filter(filter).toList();
    }

    /**
     * Only the sound is kept; the game plays it at x, y, z to nearby players except the one
     * passed.
     */
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source,
                        float volume, float pitch) {
        sounds.add(sound);
    }
}
