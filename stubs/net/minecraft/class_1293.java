// Stand-in for Minecraft's StatusEffectInstance (intermediary names).
package net.minecraft;

public class class_1293 {
    public final class_6880<class_1291> effect;
    public final int duration, amplifier;
    public final boolean visible;

    public class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.visible = visible;
    }

    @Override
    public String toString() {
        String id = class_7923.field_41174.entries.entrySet().stream()
                .filter(e -> e.getValue() == effect.comp_349()).map(e -> e.getKey()).findFirst().orElse("?");
        return id + " " + (amplifier + 1) + ", " + duration + " ticks" + (visible ? "" : ", hidden");
    }
}
