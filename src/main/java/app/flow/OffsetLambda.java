/*
 * Lazily picks the word edge a selection should snap to. It takes the word around offset, clamps
 * the word's start and end onto the line index held by the lazy state, and returns the layout's
 * boundary at the chosen edge. If either clamped edge equals target, the opposite edge is used.
 * Otherwise the direction's X flag and its crossed state decide which edge is used.
 */
package app.flow;

import com.google.android.gms.internal.measurement.L1_2;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import textlayout.ParagraphLines;
import textlayout.TextLayout;
import textlayout.TextRangeValue;

public final class OffsetLambda implements Function0 {
    public final LayoutHolder context;
    public final int offset;
    public final int target;
    public final L1_2 direction;
    public final Object state;

    public OffsetLambda(LayoutHolder context, int offset, int target, L1_2 direction, Lazy state) {
        this.context = context;
        this.offset = offset;
        this.target = target;
        this.direction = direction;
        this.state = state;
    }

    public final Object invoke() {
        TextLayout textLayout = (TextLayout) this.context.layout;
        // This is the line index the word is confined to. An index at or past lineCount falls back
        // to the last line below.
        int intValue = ((Number) ((Lazy) this.state).getValue()).intValue();
        boolean z = this.direction.X;
        boolean z2 = this.direction.e() == CrossState.CROSSED;
        int i = this.offset;
        long j = textLayout.wordBoundary(i);
        ParagraphLines lines = textLayout.lines;
        int stability = TextRangeValue.STABILITY;
        // The word boundary is packed as start in the high and end in the low 32 bits.
        int d = (int) (j >> 32);
        int f0 = lines.lineForOffset(d);
        int i2 = d;
        // A word that starts on another line is cut to begin at the wanted line's start, and the
        // same holds for the end below, which is cut at lineEnd.
        if (f0 != intValue) {
            if (intValue >= lines.lineCount) {
                i2 = textLayout.lineStart(lines.lineCount - 1);
            } else {
                i2 = textLayout.lineStart(intValue);
            }
        }
        int c = (int) (j & 4294967295L);
        int f02 = lines.lineForOffset(c);
        if (f02 != intValue) {
            if (intValue >= lines.lineCount) {
                c = lines.lineEnd(lines.lineCount - 1, false);
            } else {
                c = lines.lineEnd(intValue, false);
            }
        }
        Integer valueOf = Integer.valueOf(c);
        int i3 = this.target;
        // Reaching target at one edge returns the other edge, so the chosen boundary is never the
        // target edge itself.
        if (i2 == i3) {
            return this.context.boundaryAt(valueOf.intValue());
        }
        if (valueOf.intValue() == i3) {
            return this.context.boundaryAt(i2);
        }
        // When exactly one of X and crossed holds, end is taken only if offset lies past it;
        // otherwise end is taken once offset reaches start. For a word 10..15 at offset 12, the
        // first case gives start 10 and the second gives end 15.
        if (z ^ z2) {
            if (i > valueOf.intValue()) {
                i2 = valueOf.intValue();
            }
        } else if (i >= i2) {
            i2 = valueOf.intValue();
        }
        return this.context.boundaryAt(i2);
    }
}
