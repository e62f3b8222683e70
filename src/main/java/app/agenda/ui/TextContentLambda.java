/*
 * Replays one of two composable calls with the arguments saved at construction, so it can serve as
 * a restart lambda. Kind 0 calls ImageKt.DrawImage, which builds this object from its own
 * endRestartGroup. Kind 1 calls LinkifiedTextUtils.linkifiedText. invoke takes the Composer and an
 * Integer whose value it does not read, and returns Unit.
 */
package app.agenda.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.TextStyle;

import app.chat2.LinkifiedTextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContentLambda implements Function2 {
    public final int changedFlags;
    public final long color;
    public final int defaultFlags;
    public final String label;
    public final int kind;
    public final Modifier modifier;
    /**
     * Holds the Painter for kind 0 or the TextStyle for kind 1. In the same way, label is the
     * content description for kind 0 and the displayed text for kind 1.
     */
    public final Object value;

    public TextContentLambda(Painter painter, String str, Modifier modifier, long j, int i, int i2) {
        this.kind = 0;
        this.value = painter;
        this.label = str;
        this.modifier = modifier;
        this.color = j;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    public TextContentLambda(String str, TextStyle textStyle, long j, Modifier modifier, int i, int i2) {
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
                // Only changedFlags gets its low bit set before updateChangedFlags; DrawImage tests that bit
                // through (i & 1). defaultFlags passes through unchanged.
                ImageKt.DrawImage((Painter) this.value, this.label, this.modifier, this.color, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                break;
            // Mirrors kind 0. The getClass call throws on a non-Integer second argument before
            // anything is composed, and the flags get the same low-bit treatment.
            default:
                ((Integer) obj2).getClass();
                LinkifiedTextUtils.linkifiedText(this.label, (TextStyle) this.value, this.color, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
