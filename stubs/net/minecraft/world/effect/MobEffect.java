// Stand-in for Minecraft's MobEffect (Mojang and Forge names): an effect and its attribute modifiers.
package net.minecraft.world.effect;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MobEffect {
    public final List<AttributeModifier> modifiers = new ArrayList<>();

    MobEffect() {}

    /**
     * Category and color are dropped here; the game's MobEffect keeps both, readable through
     * getCategory and getColor.
     */
    protected MobEffect(MobEffectCategory category, int color) {}

    public MobEffect m_19472_(String attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        modifiers.add(new AttributeModifier(attribute, uuid, amount, operation));
        return this;
    }

    public MobEffect addAttributeModifier(String attribute, Identifier id, double amount,
                                          AttributeModifier.Operation operation) {
        modifiers.add(new AttributeModifier(attribute, id, amount, operation));
        return this;
    }
}
