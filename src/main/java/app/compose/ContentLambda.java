/*
 * Captures six values when built and, when invoked with a Composer and an Integer, forwards them
 * with that Composer to IconKt.Icon, returning Unit.INSTANCE.
 */
package app.compose;

import app.compose.graphics.ColorValue;
import app.compose.modifier.ModifierData;
import app.compose.runtime.Composer;
import app.compose.runtime.ComposerUtils;
import app.compose.ui.Modifier2;
import app.functions.Callback2;
import app.ui.IconKt;
import app.util.Unit;

// Lambda params captured for icon content composition
public final class ContentLambda implements Callback2 {
    public final Modifier2 modifier1;
    public final int modifier2;
    public final ColorValue state;
    public final ModifierData iconColor;
    public final int capacity2;
    public final int capacity3;

    /**
     * Constructor arguments map in order: modifier to modifier1, capacity to modifier2, boolean1
     * to iconColor, bitmap to capacity2, bool to capacity3.
     */
    public ContentLambda(Modifier2 modifier, int capacity, ColorValue state, ModifierData boolean1, int bitmap, int bool) {

        this.modifier1 = modifier;
        this.modifier2 = capacity;
        this.state = state;
        this.iconColor = boolean1;
        this.capacity2 = bitmap;
        this.capacity3 = bool;
    }

    @Override // app.functions.Callback2
    public final Object invoke(Object p1, Object p2) {
        int mainScreen;
        Object result;
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();

        // OR-ing 1 sets the lowest bit before the value goes through updateChangedFlags, so 4
        // becomes 5 and 5 stays 5.
        mainScreen = (this.capacity2 | 1);
        IconKt.Icon(this.modifier1, this.modifier2, this.state, this.iconColor,
        composer, ComposerUtils.updateChangedFlags(mainScreen), this.capacity3);
        result = Unit.INSTANCE;
        return result;
    }
}
