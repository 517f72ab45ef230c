// Stand-in for Minecraft's PlayerInventory (intermediary names).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1661 {
    public final List<class_1799> stacks = new ArrayList<>();

    public boolean method_7379(class_1799 stack) { return stacks.stream().anyMatch(s -> s.item == stack.item); }
}
