/*
 * Remembers, per player UUID, the clock time at which sleep began, and hands back the elapsed
 * ticks once on waking.
 */
package com.landatia.mod;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SleepQualityTracker {
    private static final Map<UUID, Long> SLEEP_START = new HashMap<>();

    public static void recordSleepStart(UUID playerId, long currentTick) {
        SLEEP_START.put(playerId, currentTick);
    }

    public static long consumeSleepDuration(UUID playerId, long currentTick) {
        Long startTick = SLEEP_START.remove(playerId);
        if (startTick == null) {
            return 0L;
        }
        // A missing start yields 0. A current clock earlier than the start, say 100 after 24000,
        // also yields 0.
        return Math.max(0L, currentTick - startTick);
    }

    public static void clear(UUID playerId) {
        SLEEP_START.remove(playerId);
    }
}
