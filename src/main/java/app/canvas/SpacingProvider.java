/*
 * Supplies one of three fixed spacing values as a boxed Dp from a Function2 of a Composer and an
 * int. The kind picks the value: largeSpacer gives 20 dp, mediumSpacer 16 dp and smallSpacer 8 dp.
 * Each call opens and closes an empty replace group, with a key of its own, before returning.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class SpacingProvider implements Function2 {
    public static final SpacingProvider mediumSpacer = new SpacingProvider(1);
    public static final SpacingProvider smallSpacer = new SpacingProvider(2);
    public static final SpacingProvider largeSpacer = new SpacingProvider(0);
    /**
     * Any kind other than 0 or 1 gives 8 dp, so a new instance with kind 3 behaves like
     * smallSpacer.
     */
    public final int kind;

    public SpacingProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer source = (Composer) p1;
                ((Number) p2).intValue();
                Composer composer = source;
                // The group is ended straight after it is started, so nothing is composed inside
                // it; only the pairing matters.
                composer.startReplaceGroup(-1281649351);
                composer.endReplaceGroup();
                return dp(20);
            }
            case 1: {
                Composer source = (Composer) p1;
                ((Number) p2).intValue();
                Composer composer = source;
                composer.startReplaceGroup(-79611302);
                composer.endReplaceGroup();
                return dp(16);
            }
            default: {
                Composer source = (Composer) p1;
                ((Number) p2).intValue();
                Composer composer = source;
                composer.startReplaceGroup(53239748);
                composer.endReplaceGroup();
                return dp(8);
            }
        }
    }

    // Boxes a Dp; its box-impl method has a name Java cannot spell, so it is called reflectively.
    private static Object dp(float value) {
        try {
            return androidx.compose.ui.unit.Dp.class.getMethod("box-impl", float.class).invoke(null, value);
        } catch (ReflectiveOperationException e) {
            // If Dp has no box-impl method that takes a float, every kind throws
            // IllegalStateException the first time it is used.
            throw new IllegalStateException(e);
        }
    }
}
