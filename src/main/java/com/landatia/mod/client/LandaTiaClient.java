/*
 * Client entry point whose initializer does no work.
 */
package com.landatia.mod.client;

import net.fabricmc.api.ClientModInitializer;

public class LandaTiaClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {

    }
}
