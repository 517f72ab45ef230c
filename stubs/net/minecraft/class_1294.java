// Stand-in for Minecraft's StatusEffects (intermediary names), registered as minecraft:<name>.
package net.minecraft;

public class class_1294 {
    public static final class_6880<class_1291> field_5899 = reg("poison");
    public static final class_6880<class_1291> field_5920 = reg("wither");
    public static final class_6880<class_1291> field_5916 = reg("nausea");
    public static final class_6880<class_1291> field_5922 = reg("saturation");
    public static final class_6880<class_1291> field_5925 = reg("night_vision");
    public static final class_6880<class_1291> field_5904 = reg("speed");
    public static final class_6880<class_1291> field_5924 = reg("regeneration");
    public static final class_6880<class_1291> field_5917 = reg("haste");
    public static final class_6880<class_1291> field_5907 = reg("resistance");
    public static final class_6880<class_1291> field_5909 = reg("slowness");
    public static final class_6880<class_1291> field_5911 = reg("weakness");

    static class_6880<class_1291> reg(String name) {
        return class_2378.method_47985(class_7923.field_41174, class_2960.method_60655("minecraft", name), new class_1291());
    }
}
