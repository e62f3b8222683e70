/*
 * Captures the arguments of one Dialog2.show call and replays that call each time it is invoked
 * with a Composer and an Integer.
 */
package app.meeting.ui2;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.Modifier;

import app.meeting5.MeetingInfo;

import app.dialog.Dialog2;

import kotlin.Unit;

public final class CardComposable implements Function2 {
    public final long secondValue;
    public final boolean enabled;
    public final FontWeight style;
    public final long value;
    public final Modifier theme;
    public final MeetingInfo item;

    /**
     * isOnline is stored as enabled, onlineColor as value and offlineColor as secondValue. changed
     * is not stored.
     */
    public CardComposable(Modifier theme, MeetingInfo item, boolean isOnline, long onlineColor, long offlineColor, FontWeight inlineClassHolder, int changed) {
        this.theme = theme;
        this.item = item;
        this.enabled = isOnline;
        this.value = onlineColor;
        this.secondValue = offlineColor;
        this.style = inlineClassHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only cast, which throws on null. Nothing else reads it.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();

        // Always passes 384 | 1 = 385 through updateChangedFlags, whatever changed was given to the
        // constructor.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(384 | 1);
        // Both colors are passed in constructor order, value before secondValue, followed by the
        // font weight and then the composer.
        Dialog2.show(this.theme, item, enabled, value, secondValue, this.style, composer, changedFlags);
        return Unit.INSTANCE;
    }

}
