// Stand-in for Minecraft's Entity (Mojang and Forge names): an id and a block position.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;

public class Entity {
    final UUID uuid = UUID.randomUUID();
    public BlockPos pos = new BlockPos(0, 64, 0);

    public UUID getUUID() { return uuid; }
    public BlockPos m_20183_() { return pos; }
    public BlockPos blockPosition() { return pos; }
    public double m_20185_() { return pos.m_123341_() + 0.5; }
    public double m_20186_() { return pos.m_123342_(); }
    public double m_20189_() { return pos.m_123343_() + 0.5; }
}
