/*
 * Captures the arguments of one ArrayFunctions.drawLabel call and replays it when invoked with a
 * Composer and an Integer. The changed bits come from the modifier field.
 */
package app.meeting.ui2;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.text.font.FontWeight;

import app.ui.ArrayFunctions;

import kotlin.Unit;

public final class StyledTextComposable implements Function2 {
   public final long value;
   public final boolean enabled;
   public final int count;
   public final int flags;
   public final int modifier;
   public final long secondValue;
   public final String text;
    public final FontWeight fontStyle;

   public StyledTextComposable(String text, long value, boolean enabled, long secondValue, FontWeight fontStyle, int flags, int modifier, int count) {
      this.text = text;
      this.value = value;
      this.enabled = enabled;
      this.secondValue = secondValue;
      this.fontStyle = fontStyle;
      this.flags = flags;
      this.modifier = modifier;
      this.count = count;
   }

   @Override
    public final Object invoke(Object obj, Object obj1) {
        Composer composer = (Composer) obj;
        ((Integer) obj1).getClass();

        // Only modifier gets the low bit set; for example, 2 becomes 3. flags is passed unchanged
        // as an ordinary argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(modifier | 1);
        // flags goes before the composer and count goes last, after the changed bits.
        ArrayFunctions.drawLabel(text, this.value, enabled, secondValue, fontStyle, flags, composer, changedFlags, count);
        return Unit.INSTANCE;
    }


}
