// Stand-in for Minecraft's Registry: registered values by id.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    public final Map<String, T> entries = new LinkedHashMap<>();

    public static <T> Holder<T> registerForHolder(Registry<T> registry, ResourceKey<T> key, T value) {
        registry.entries.put(key.location().toString(), value);
        return new Holder<>(value);
    }
}
