/*
 * Defines a beneficial mob effect with two attribute modifiers. While the effect is active, the
 * entity has one attribute's total scaled by 1.20 and a flat 2.0 added to another attribute.
 */
package com.landatia.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * "Good Morning" buff.
 * Increases movement speed and attack damage.
 */
public class GoodMorningEffect extends MobEffect {

    /**
     * Fixed UUID strings give each modifier a stable identity, so the effect can find and remove
     * the modifier it added when it ends.
     */
    private static final String SPEED_UUID =
            "e6a9f8f2-89b5-4b16-92c2-7b0f0b4d4511";
    private static final String DAMAGE_UUID =
            "87a6d8c4-33e1-45bc-9db8-6d2c4e1a2f34";

    public GoodMorningEffect() {
        // 0xFFD700 is the effect's display colour as a packed RGB integer.
        super(MobEffectCategory.BENEFICIAL, 0xFFD700);

        // Speed boost 20%
        this.m_19472_(
                Attributes.f_22279_,
                SPEED_UUID,
                0.20,
                AttributeModifier.Operation.MULTIPLY_TOTAL
        );

        // Attack damage +2
        this.m_19472_(
                Attributes.f_22281_,
                DAMAGE_UUID,
                2.0,
                AttributeModifier.Operation.ADDITION
        );
    }
}
