// Stand-in for Minecraft's MutableComponent (Forge names): a component that takes appended parts.
package net.minecraft.network.chat;

public class MutableComponent extends Component {
    MutableComponent(String key, Object... args) { super(key, args); }

    public MutableComponent m_130946_(String text) {
        siblings.add(text);
        return this;
    }

    public MutableComponent m_7220_(Component part) {
        siblings.add(part);
        return this;
    }
}
