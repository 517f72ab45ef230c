// Stand-in for Minecraft's StatusEffect (intermediary names): an effect and its attribute modifiers.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1291 {
    public final List<class_1322> modifiers = new ArrayList<>();

    class_1291() {}

    protected class_1291(class_4081 category, int color) {}

    public class_1291 method_5566(String attribute, class_2960 id, double amount, class_1322.class_1323 operation) {
        modifiers.add(new class_1322(attribute, id, amount, operation));
        return this;
    }
}
