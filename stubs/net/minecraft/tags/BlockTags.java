// Stand-in for Minecraft's BlockTags (Forge names).
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static final TagKey<Block> f_215838_ = new TagKey<>(), f_13089_ = new TagKey<>();
}
