// Stand-in for Forge's mod loading: constructs the @Mod class, runs registration on the mod event
// bus, then runs the main method of the class it is given.
package net.minecraftforge.fml.loading;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class FMLLauncher {
    public static void main(String[] args) throws Exception {
        launch(args[0]);
        Class.forName(args[1]).getMethod("main", String[].class).invoke(null, (Object) new String[0]);
    }

    public static void launch(String modClass) throws Exception {
        Class<?> mod = Class.forName(modClass);
        if (!mod.isAnnotationPresent(Mod.class)) throw new IllegalArgumentException(modClass + " has no @Mod");
        mod.getConstructor().newInstance();
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
    }
}
