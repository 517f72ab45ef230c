// Stand-in for Minecraft's Item (intermediary names): its name and how much damage it takes.
package net.minecraft;

public class class_1792 {
    final String name;
    final int maxDamage;

    public class_1792(String name, int maxDamage) {
        this.name = name;
        this.maxDamage = maxDamage;
    }

    @Override
    public String toString() { return name; }
}
