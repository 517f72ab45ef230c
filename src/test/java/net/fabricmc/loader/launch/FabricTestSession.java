package net.fabricmc.loader.launch;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/**
 * With -Dfabric.launch=true, loads the mods through the stand-in launcher and lets JUnit load the
 * test classes through its weaving class loader, as the game's own classes are.
 */
public class FabricTestSession implements LauncherSessionListener {

    @Override
    public void launcherSessionOpened(LauncherSession session) {
        if (!Boolean.getBoolean("fabric.launch")) return;
        try {
            Thread.currentThread().setContextClassLoader(FabricLauncher.launch());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
