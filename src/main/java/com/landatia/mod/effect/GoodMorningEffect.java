/*
 * Defines the Good Morning status effect, a beneficial effect that raises movement speed and
 * attack damage through two attribute modifiers while it is active.
 */
package com.landatia.mod.effect;

import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class GoodMorningEffect extends MobEffect {

    public GoodMorningEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFFD700);

        // ADD_MULTIPLIED_TOTAL multiplies the final speed by 1.2, so a speed of 0.1 becomes 0.12.
        addAttributeModifier(
                Attributes.MOVEMENT_SPEED,
                Identifier.fromNamespaceAndPath("landatia", "good_morning_speed"),
                0.20,
                AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
        );

        // ADD_VALUE adds 2 directly to attack damage.
        addAttributeModifier(
                Attributes.ATTACK_DAMAGE,
                Identifier.fromNamespaceAndPath("landatia", "good_morning_damage"),
                2.0,
                AttributeModifier.Operation.ADD_VALUE
        );
    }
}
