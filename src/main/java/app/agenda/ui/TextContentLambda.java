package app.agenda.ui;

import app.chat2.LinkifiedTextUtils;

/**
 * This replays DrawImage (kind 0) or LinkifiedText (kind 1) with the captured arguments. value
 * holds the painter or the text style, depending on kind.
 */
public final class TextContentLambda implements Ij.p_2 {
    public final int changedFlags;
    public final long color;
    public final int defaultFlags;
    public final String label;
    public final int kind;
    public final V0.t_2 modifier;
    public final Object value;

    public TextContentLambda(h1.c_2 painter, String str, V0.t_2 modifier, long j, int i, int i2) {
        this.kind = 0;
        this.value = painter;
        this.label = str;
        this.modifier = modifier;
        this.color = j;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    public TextContentLambda(String str, F1.P_2 textStyle, long j, V0.t_2 modifier, int i, int i2) {
        this.kind = 1;
        this.label = str;
        this.value = textStyle;
        this.color = j;
        this.modifier = modifier;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                // Only changedFlags gets its low bit set before C; DrawImage tests that bit
                // through (i & 1). defaultFlags passes through unchanged.
                ImageKt.DrawImage((h1.c_2) this.value, this.label, this.modifier, this.color, (J0.o_2) obj, J0.b_2.C(this.changedFlags | 1), this.defaultFlags);
                break;
            default:
                ((Integer) obj2).getClass();
                LinkifiedTextUtils.LinkifiedText(this.label, (F1.P_2) this.value, this.color, this.modifier, (J0.o_2) obj, J0.b_2.C(this.changedFlags | 1), this.defaultFlags);
                break;
        }
        return wj.B_2.a;
    }
}
