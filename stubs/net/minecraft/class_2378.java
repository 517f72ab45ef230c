// Stand-in for Minecraft's Registry (intermediary names): registered values by id.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    public final Map<String, T> entries = new LinkedHashMap<>();

    public static <T> class_6880<T> method_47985(class_2378<T> registry, class_2960 id, T value) {
        registry.entries.put(id.toString(), value);
        return new class_6880<>(value);
    }
}
