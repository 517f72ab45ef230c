// Stand-in for Minecraft's FlowerPotBlock (intermediary names): a pot and the plant in it.
package net.minecraft;

public class class_2362 extends class_2248 {
    final class_2248 content;

    public class_2362(class_2248 content) {
        super("block.minecraft.flower_pot");
        this.content = content;
    }

    public class_2248 method_16231() { return content; }
}
