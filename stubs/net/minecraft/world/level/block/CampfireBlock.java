// Stand-in for Minecraft's CampfireBlock (Forge names): lit when placed.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class CampfireBlock extends Block {
    public static final BooleanProperty f_51227_ = BlockStateProperties.f_61443_;

    /**
     * The game's default also sets facing, signal_fire and waterlogged.
     */
    @Override
    public BlockState defaultBlockState() { return super.defaultBlockState().setValue(f_51227_, true); }
}
