// Stand-in for Minecraft's EntityAttributeModifier (intermediary names) and its Operation.
package net.minecraft;

public record class_1322(String attribute, class_2960 id, double amount, class_1323 operation) {
    public enum class_1323 { field_6328, field_6331 }
}
