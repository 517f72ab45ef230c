// Stand-in for Minecraft's World (intermediary names): blocks, rain, hostile mobs and the sounds
// played.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_1937 {
    public boolean isClient, raining;
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<class_1588> entities = new ArrayList<>();
    public final List<class_3414> sounds = new ArrayList<>();

    public boolean method_8608() { return isClient; }
    public boolean method_8419() { return raining; }
    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, new class_2680(class_2246.field_10124)); }

    public <T extends class_1588> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> box.contains(e.pos)).filter(filter).toList();
    }

    public void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume,
                            float pitch) {
        sounds.add(sound);
    }
}
