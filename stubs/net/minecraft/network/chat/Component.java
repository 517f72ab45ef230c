// Stand-in for Minecraft's Component: a translation key with its arguments, rendered from the
// mod's lang file as the client would.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Component {
    @SuppressWarnings("unchecked")
    static final Map<String, String> LANG = new Gson().fromJson(new InputStreamReader(
            Component.class.getResourceAsStream("/assets/landatia/lang/en_us.json")), Map.class);

    public final String key;
    public final Object[] args;
    final List<Object> siblings = new ArrayList<>();

    protected Component(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public static MutableComponent m_237115_(String key) { return new MutableComponent(key); }
    public static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(key, args); }
    public static MutableComponent translatable(String key) { return new MutableComponent(key); }

    /** Each %s takes the next argument; a missing argument renders as nothing. */
    public String getString() {
        String[] parts = LANG.getOrDefault(key, key).split("%s", -1);
        StringBuilder text = new StringBuilder(parts[0]);
        for (int i = 1; i < parts.length; i++) {
            text.append(i <= args.length ? args[i - 1] : "").append(parts[i]);
        }
        siblings.forEach(text::append);
        return text.toString();
    }

    @Override
    public String toString() { return getString(); }
}
