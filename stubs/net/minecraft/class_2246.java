// Stand-in for Minecraft's Blocks (intermediary names).
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248("block.minecraft.air");
    public static final class_2248 field_10359 = new class_2248("block.minecraft.hay_block");
    public static final class_2248 field_10449 = new class_2248("field_10449"), field_10182 = new class_2248("field_10182"),
            field_9995 = new class_2248("field_9995"), field_10548 = new class_2248("field_10548"),
            field_10086 = new class_2248("field_10086");
}
