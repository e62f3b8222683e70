/*
 * Two-argument composable callback that renders a stored text, modifier and float with the
 * Composer it receives as its first argument.
 */
package app.actions2;

import app.ui.ScreenComponents;
import app.functions.Callback2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * The constructor used fixes kind. (String, float, Modifier, int) gives 0 and SectionTitle; (String,
 * Modifier, float, int) gives 1. Both ignore the trailing int.
 */
public final class ScopedAction implements Callback2 {
    public final int kind;

    public final String text;

    public final Modifier modifier;

    public final float value;

    public ScopedAction(String str, float f, Modifier modifier, int i) {
        this.kind = 0;
        this.text = str;
        this.value = f;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // kind is only ever 0 or 1, fixed by the constructor chosen, so kind 1 is the one that
        // reaches default.
        switch (this.kind) {
            case 0:
                // The second argument is cast to Number, so a non-number there throws
                // ClassCastException before rendering.
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // Arguments go in the order value, flags, composer, modifier, text, which is not
                // the order of the fields.
                ScreenComponents.SectionTitle(this.value, RecomposeScopeImplKt.updateChangedFlags(49), composer, this.modifier, this.text);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                ((Number) p2).intValue();
                m6.b_2.a(this.value, RecomposeScopeImplKt.updateChangedFlags(385), composer2, this.modifier, this.text);
                return Unit.INSTANCE;
        }
    }

    public ScopedAction(String str, Modifier modifier, float f, int i) {
        this.kind = 1;
        this.text = str;
        this.modifier = modifier;
        this.value = f;
    }
}
