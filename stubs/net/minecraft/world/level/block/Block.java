// Stand-in for Minecraft's Block: a kind of block and its tags.
package net.minecraft.world.level.block;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public final Set<TagKey<Block>> tags = new HashSet<>();

    public BlockState defaultBlockState() { return new BlockState(this); }
}
