/*
 * Three sharing commands, START, STOP and STOP_AND_RESET_REPLAY_CACHE, with an entries list built
 * once at class load.
 */
package app.flow.core;

import Y5.ScreenContentKt;

public enum SharingCommand {
    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE;
    private static final Bj.a_2 ENTRIES;

    static {
        ENTRIES = ScreenContentKt.enumEntries(values());
    }

    public static Bj.a_2 getEntries() {
        return ENTRIES;
    }
}
