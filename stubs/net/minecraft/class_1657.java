// Stand-in for Minecraft's PlayerEntity (intermediary names): health, effects, armor, inventory,
// off-hand item, sleeping position and messages.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class class_1657 {
    final class_1937 world;
    public class_2338 pos, sleepingPos;
    public float health = 20, maxHealth = 20;
    public final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    public final List<class_1799> armor = new ArrayList<>();
    public final class_1661 inventory = new class_1661();
    public class_1799 offHand = new class_1799(null);
    public final List<class_2561> chat = new ArrayList<>(), actionBar = new ArrayList<>();

    public class_1657(class_1937 world, class_2338 pos) {
        this.world = world;
        this.pos = pos;
    }

    /** Leaves the bed. */
    public void wakeUp(boolean skipSleepTimer, boolean updateSleepingPlayers) { sleepingPos = null; }

    public class_1937 method_37908() { return world; }
    public Optional<class_2338> method_18398() { return Optional.ofNullable(sleepingPos); }
    public class_2338 method_24515() { return pos; }

    public float method_6032() { return health; }
    public float method_6063() { return maxHealth; }
    public void method_6033(float value) { health = Math.max(0, Math.min(maxHealth, value)); }

    public boolean method_6059(class_6880<class_1291> effect) { return effects.containsKey(effect.comp_349()); }
    public void method_6016(class_6880<class_1291> effect) { effects.remove(effect.comp_349()); }
    public void method_6092(class_1293 instance) { effects.put(instance.effect.comp_349(), instance); }

    public Iterable<class_1799> method_5661() { return armor; }
    public class_1661 method_31548() { return inventory; }
    public class_1799 method_6079() { return offHand; }

    public void method_7353(class_2561 message, boolean overlay) { (overlay ? actionBar : chat).add(message); }
}
