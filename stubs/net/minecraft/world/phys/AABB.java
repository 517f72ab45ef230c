// Stand-in for Minecraft's AABB (Forge names): a box of blocks.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

/**
 * contains counts a block centre on a max face as inside; Minecraft's AABB excludes max faces.
 */
public class AABB {
    final double minX, minY, minZ, maxX, maxY, maxZ;

    AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public AABB(BlockPos p) {
        this(p.m_123341_(), p.m_123342_(), p.m_123343_(), p.m_123341_() + 1, p.m_123342_() + 1, p.m_123343_() + 1);
    }

    public AABB m_82400_(double d) { return new AABB(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d); }

    /** Whether the box holds the block's centre. */
    public boolean contains(BlockPos p) {
        double x = p.m_123341_() + 0.5, y = p.m_123342_() + 0.5, z = p.m_123343_() + 0.5;
        return x >= minX && x <= maxX && y >= minY && y <= maxY && z >= minZ && z <= maxZ;
    }
}
