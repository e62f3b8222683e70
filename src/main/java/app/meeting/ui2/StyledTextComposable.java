package app.meeting.ui2;

import Ij.p_2;

import J0.o_2;

import J1.u_2;

import app.ui.ArrayFunctions;

import wj.B_2;

public final class StyledTextComposable implements p_2 {
   public final long value;
   public final boolean enabled;
   public final int count;
   public final int flags;
   public final int modifier;
   public final long secondValue;
   public final String text;
    public final u_2 fontStyle;

   public StyledTextComposable(String text, long value, boolean enabled, long secondValue, u_2 fontStyle, int flags, int modifier, int count) {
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
        o_2 composer = (o_2) obj;
        ((Integer) obj1).getClass();

        // The low bit is set on modifier, not on flags. For example, 2 becomes 3.
        int changedFlags = J0.b_2.C(modifier | 1);
        // flags is passed as a plain argument before composer, and count comes last.
        ArrayFunctions.drawLabel(text, this.value, enabled, secondValue, fontStyle, flags, composer, changedFlags, count);
        return B_2.a;
    }


}
