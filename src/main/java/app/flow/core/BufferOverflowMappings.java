/*
 * Builds a table indexed by Uj.a_2 ordinal that gives switch case 1, 2 or 3 for SUSPEND,
 * DROP_LATEST and DROP_OLDEST, and 0 for any other constant.
 */
package app.flow.core;

public abstract class BufferOverflowMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[Uj.a_2.values().length];
        // Each write has its own NoSuchFieldError guard, so a constant missing at runtime leaves
        // its slot at 0 and the other slots are still filled.
        try {
            iArr[Uj.a_2.SUSPEND.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Uj.a_2.DROP_LATEST.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Uj.a_2.DROP_OLDEST.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
