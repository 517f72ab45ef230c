// Stand-in for Minecraft's CompoundTag (Forge names): named values.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    final Map<String, Object> values = new HashMap<>();

    /** A missing or other tag gives a new empty one, not attached to this tag. */
    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public void m_128365_(String key, CompoundTag tag) { values.put(key, tag); }
    public void m_128356_(String key, long value) { values.put(key, value); }
    public long m_128454_(String key) { return values.get(key) instanceof Long l ? l : 0L; }
    public void m_128473_(String key) { values.remove(key); }
}
