package app.agenda.ui;

/**
 * This captures every argument of F0.H1_2.b so the call can be repeated unchanged. Some
 * constructor parameter names differ from the fields they fill, such as shape into colors and
 * composableLambda into contentPadding. The position of each argument is what counts.
 */
public final class BasicTextFieldLambda implements Ij.p_2 {
    public final long cursorColor;
    public final long disabledColor;
    public final l0.i0_2 state;
    public final float alpha;
    public final boolean singleLine;
    public final R0.c_2 contentPadding;
    public final Ij.p_2 decorationBox;
    public final F0.J1_2 textStyle;
    public final int maxLines;
    public final V0.t_2 modifier;
    public final Ij.p_2 innerTextField;
    public final Ij.q_2 measureContent;
    public final Ij.p_2 placeholder;
    public final c1.S_2 colors;
    public final int extraFlags;
    public final int defaultFlags;
    public final int changedFlags;
    public final long selectionColor;
    public final long focusedColor;
    public final long unfocusedColor;

    public BasicTextFieldLambda(l0.i0_2 state, V0.t_2 modifier, F0.J1_2 textStyle, Ij.p_2 callback2, Ij.p_2 callback22, Ij.q_2 callback3, Ij.p_2 callback23, int i, boolean z, c1.S_2 shape, float f, long j, long j2, long j3, long j4, long j5, R0.c_2 composableLambda, int i2, int i3, int i4) {
        this.state = state;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.decorationBox = callback2;
        this.innerTextField = callback22;
        this.measureContent = callback3;
        this.placeholder = callback23;
        this.maxLines = i;
        this.singleLine = z;
        this.colors = shape;
        this.alpha = f;
        this.cursorColor = j;
        this.selectionColor = j2;
        this.focusedColor = j3;
        this.unfocusedColor = j4;
        this.disabledColor = j5;
        this.contentPadding = composableLambda;
        this.changedFlags = i2;
        this.defaultFlags = i3;
        this.extraFlags = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = obj2;
        ((Integer) obj3).getClass();
        // Arguments must stay in constructor order. changedFlags gets the low bit set,
        // defaultFlags goes through C unchanged, and extraFlags is passed raw.
        F0.H1_2.b(this.state, this.modifier, this.textStyle, this.decorationBox, this.innerTextField, this.measureContent, this.placeholder, this.maxLines, this.singleLine, this.colors, this.alpha, this.cursorColor, this.selectionColor, this.focusedColor, this.unfocusedColor, this.disabledColor, this.contentPadding, (J0.o_2) obj, J0.b_2.C(this.changedFlags | 1), J0.b_2.C(this.defaultFlags), this.extraFlags);
        return wj.B_2.a;
    }
}
