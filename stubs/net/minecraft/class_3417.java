// Stand-in for Minecraft's SoundEvents (intermediary names).
package net.minecraft;

public class class_3417 {
    public static final class_6880<class_3414> field_14725 = new class_6880<>(new class_3414("field_14725"));
    public static final class_3414 field_14573 = new class_3414("field_14573"), field_38068 = new class_3414("field_38068"),
            field_14709 = new class_3414("field_14709");
}
