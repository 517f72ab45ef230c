// Stand-in for Minecraft's ArmorItem (intermediary names).
package net.minecraft;

public class class_1738 extends class_1792 {
    public class_1738(String name, int maxDamage) { super(name, maxDamage); }
}
