// Stand-in for Minecraft's HostileEntity (intermediary names): a hostile mob at a position.
package net.minecraft;

public class class_1588 {
    public final class_2338 pos;

    public class_1588(class_2338 pos) { this.pos = pos; }
}
