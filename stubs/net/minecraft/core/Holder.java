// Stand-in for Minecraft's Holder: a value and the tags it carries.
package net.minecraft.core;

import java.util.List;
import net.minecraft.tags.TagKey;

public class Holder<T> {
    final T value;
    final List<TagKey<?>> tags;

    public Holder(T value, TagKey<?>... tags) {
        this.value = value;
        this.tags = List.of(tags);
    }

    public T value() { return value; }
    public boolean is(TagKey<T> tag) { return tags.contains(tag); }
    public boolean m_203656_(TagKey<T> tag) { return is(tag); }
}
