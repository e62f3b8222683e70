/*
 * Captures one ArrayFunctions.drawCheckbox call and replays it when invoked with a Composer and an
 * Integer.
 */
package app.meeting.ui2;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.ArrayFunctions;

import kotlin.Unit;

public final class TextComposable implements Function2 {
   public final int style;
   public final int flags;
   public final int count;
   public final int modifier;
   public final long value;
   public final boolean enabled;
    public final String text;

    /**
     * The parameters are stored under different names: modifier as style, title as modifier,
     * changed as flags and defaults as count.
     */
    public TextComposable(String text, boolean isOnline, long onlineColor, int modifier, int title, int changed, int defaults) {
        this.text = text;
        this.enabled = isOnline;
        this.value = onlineColor;
        this.style = modifier;
        this.modifier = title;
        this.flags = changed;
        this.count = defaults;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = count;
        // The bits come from flags, which holds the constructor's changed argument, with the low
        // bit set; for example, 8 becomes 9.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ArrayFunctions.drawCheckbox(text, enabled, value, style, modifier, composer, changedFlags, i);
        return Unit.INSTANCE;
    }
}
