/*
 * Holds a modifier, an int, an optional count, a long, a ColorValue and a click action. On invoke,
 * it hands them with the composer to a_2.a in the android.support.v4.media.session package.
 */
package app.ui5;

import app.functions.Callback2;
import app.functions.NoArgAction;

import core.Unit;

import modifiers.Modifier2;

import palette.ColorValue;

import runtime.Composer;
import runtime.ComposerUtils;

public final class MediaControls implements Callback2 {
    public final ColorValue content;
    public final Integer count;
    public final Modifier2 index;
    public final long size;
    public final NoArgAction onClick;
    public final int colors;
    public final int changed;

    public MediaControls(Modifier2 modifier2, int colors, Integer num, long j, ColorValue colorValue, NoArgAction noArgAction, int changed) {
        this.index = modifier2;
        this.colors = colors;
        this.count = num;
        this.size = j;
        this.content = colorValue;
        this.onClick = noArgAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The stored changed mask gets its low bit set first, so changed 0 is sent as 1 and
        // changed 4 as 5.
        android.support.v4.media.session.a_2.a(this.index, this.colors, this.count, this.size, this.content, this.onClick, (Composer) obj, ComposerUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
