// Stand-in for Minecraft's BiomeTags: one tag under its Mojang and its Forge name.
package net.minecraft.tags;

import net.minecraft.world.level.biome.Biome;

/**
 * These tags have no name and equal only themselves; the game's compare by location.
 */
public class BiomeTags {
    public static final TagKey<Biome> IS_JUNGLE = new TagKey<>(), f_207610_ = IS_JUNGLE;
    public static final TagKey<Biome> IS_OCEAN = new TagKey<>(), f_207603_ = IS_OCEAN;
    public static final TagKey<Biome> IS_FOREST = new TagKey<>(), f_207611_ = IS_FOREST;
    public static final TagKey<Biome> IS_MOUNTAIN = new TagKey<>(), f_207606_ = IS_MOUNTAIN;
    public static final TagKey<Biome> IS_TAIGA = new TagKey<>(), f_207609_ = IS_TAIGA;
    public static final TagKey<Biome> IS_SAVANNA = new TagKey<>(), f_215816_ = IS_SAVANNA;
    public static final TagKey<Biome> IS_NETHER = new TagKey<>(), f_207612_ = IS_NETHER;
    public static final TagKey<Biome> IS_END = new TagKey<>(), f_215818_ = IS_END;
}
