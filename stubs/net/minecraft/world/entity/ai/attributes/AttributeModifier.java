// Stand-in for Minecraft's AttributeModifier: what an effect adds to an attribute.
package net.minecraft.world.entity.ai.attributes;

public record AttributeModifier(String attribute, Object id, double amount, Operation operation) {
    public enum Operation { ADDITION, MULTIPLY_TOTAL, ADD_VALUE, ADD_MULTIPLIED_TOTAL }
}
