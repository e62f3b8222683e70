/*
 * Maps each SharingCommand ordinal to switch case 1, 2 or 3 in declaration order, so START gives 1
 * and STOP_AND_RESET_REPLAY_CACHE gives 3.
 */
package app.flow.core;

public abstract class SharingCommandMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[SharingCommand.values().length];
        // Each write is separately guarded, so a constant missing at runtime leaves a 0 and the
        // remaining entries are still filled.
        try {
            iArr[SharingCommand.START.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SharingCommand.STOP.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SharingCommand.STOP_AND_RESET_REPLAY_CACHE.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
