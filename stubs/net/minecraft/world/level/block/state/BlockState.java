// Stand-in for Minecraft's BlockState (Forge names): a block and its property values.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class BlockState {
    final Block block;
    final Map<BooleanProperty, Boolean> values = new HashMap<>();

    public BlockState(Block block) { this.block = block; }

    /**
     * This mutates and returns the same state; the game's states are immutable and setValue
     * returns another state.
     */
    public BlockState setValue(BooleanProperty property, boolean value) {
        values.put(property, value);
        return this;
    }

    public Block m_60734_() { return block; }
    public boolean m_60713_(Block other) { return block == other; }
    public boolean m_204336_(TagKey<Block> tag) { return block.tags.contains(tag); }
    public boolean m_61138_(BooleanProperty property) { return values.containsKey(property); }
    public boolean m_61143_(BooleanProperty property) { return values.get(property); }
}
