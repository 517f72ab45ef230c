// Stand-in for Minecraft's ItemStack (intermediary names): an item and its damage.
package net.minecraft;

public class class_1799 {
    final class_1792 item;
    public int damage;

    public class_1799(class_1792 item) { this.item = item; }

    public class_1792 method_7909() { return item; }
    public boolean method_7963() { return item != null && item.maxDamage > 0; }
    public boolean method_7986() { return damage > 0; }
    public int method_7919() { return damage; }
    public void method_7974(int damage) { this.damage = damage; }
}
