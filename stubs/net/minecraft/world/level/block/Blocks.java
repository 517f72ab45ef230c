// Stand-in for Minecraft's Blocks (Mojang and Forge names).
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block(), f_50078_ = new Block(), f_244299_ = new Block();
}
