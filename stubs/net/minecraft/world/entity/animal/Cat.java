// Stand-in for Minecraft's Cat (Forge names): tamed or not, and its owner.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.Entity;

public class Cat extends Entity {
    public boolean tame;
    public Entity owner;

    public boolean m_21824_() { return tame; }
    public boolean m_21830_(Entity entity) { return owner == entity; }
}
