package app.meeting.ui2;

import Ij.p_2;

import J0.o_2;

import app.ui.ArrayFunctions;

import wj.B_2;

public final class TextComposable implements p_2 {
   public final int style;
   public final int flags;
   public final int count;
   public final int modifier;
   public final long value;
   public final boolean enabled;
    public final String text;

    /**
     * Parameter names don't match fields: modifier is stored in style, title in modifier, changed
     * in flags and defaults in count.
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
        o_2 composer = (o_2) obj;
        ((Integer) obj2).getClass();
        int i = count;
        // flags (the constructor's changed) gets its low bit set. For example, 8 becomes 9. count
        // is passed last, after composer.
        int changedFlags = J0.b_2.C(flags | 1);
        ArrayFunctions.drawCheckbox(text, enabled, value, style, modifier, composer, changedFlags, i);
        return B_2.a;
    }
}
