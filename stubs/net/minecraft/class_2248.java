// Stand-in for Minecraft's Block (intermediary names): a kind of block and its translation key.
package net.minecraft;

public class class_2248 {
    final String translationKey;

    public class_2248(String translationKey) { this.translationKey = translationKey; }

    public String method_9539() { return translationKey; }
}
