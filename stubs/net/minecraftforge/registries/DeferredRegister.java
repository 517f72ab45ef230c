// Stand-in for Forge's DeferredRegister: entries registered as <modid>:<name> when the mod event
// bus it is added to posts the RegisterEvent.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class DeferredRegister<T> {
    final Registry<T> registry;
    final String modid;
    final List<RegistryObject<? extends T>> entries = new ArrayList<>();

    DeferredRegister(Registry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(Registry<T> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    /**
     * Forge's register throws on a duplicate name; this does not.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> entry = new RegistryObject<>(modid + ":" + name, supplier);
        entries.add(entry);
        return entry;
    }

    public void register(EventBus modEventBus) { modEventBus.register(this); }

    @SubscribeEvent
    public void addEntries(RegisterEvent event) {
        for (RegistryObject<? extends T> entry : entries) registry.entries.put(entry.id, entry.create());
    }
}
