/*
 * Builds two custom class_1291 objects, each carrying attribute modifiers added through chained
 * method_5566 calls, and registers them under the landatia namespace when the mod initializes. The
 * handles returned by registration are kept in static fields so PlayerMixin can apply them. Those
 * fields stay null until onInitialize has run.
 */
package com.landatia;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1291;
import net.minecraft.class_1322;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public class LandaTiaMod implements ModInitializer {

    public static final String MOD_ID = "landatia";

    /**
     * Assigned only in onInitialize from the registry call; PlayerMixin passes it on the sanctuary
     * outcome.
     */
    public static class_6880<class_1291> RESTED;
    public static class_6880<class_1291> FARMHAND;

    @Override
    public void onInitialize() {

        // Two modifiers with separate ids, rested_speed at 0.15 using field_6331 and rested_damage
        // at 1.5 using field_6328, so the two amounts are combined by different operations.
        class_1291 rested = new class_1291(class_4081.field_18271, 0xFFD700) {}
                .method_5566(
                        class_5134.field_23719,
                        class_2960.method_60655(MOD_ID, "rested_speed"),
                        0.15,
                        class_1322.class_1323.field_6331
                )
                .method_5566(
                        class_5134.field_23721,
                        class_2960.method_60655(MOD_ID, "rested_damage"),
                        1.5,
                        class_1322.class_1323.field_6328
                );

        class_1291 farmhand = new class_1291(class_4081.field_18271, 0x8CB842) {}
                .method_5566(
                        class_5134.field_23719,
                        class_2960.method_60655(MOD_ID, "farmhand_speed"),
                        0.1,
                        class_1322.class_1323.field_6331
                );

        RESTED = class_2378.method_47985(class_7923.field_41174, class_2960.method_60655(MOD_ID, "rested"), rested);
        FARMHAND = class_2378.method_47985(class_7923.field_41174, class_2960.method_60655(MOD_ID, "farmhand"), farmhand);
    }
}
