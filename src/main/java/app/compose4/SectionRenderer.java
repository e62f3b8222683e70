/*
 * Defers a TimelineList call until a composer is supplied. The constructor stores the modifier,
 * list, item callback, state, enabled flag and changed mask, and invoke passes them on unchanged.
 */
package app.compose4;

import app.functions.Callback1;
import app.functions.Callback2;
import app.ui2.TimelineComponentsKt;

import core.Unit;

import java.util.List;

import modifiers.Modifier2;

import runtime.ComposeState;
import runtime.Composer;
import runtime.ComposerUtils;

public final class SectionRenderer implements Callback2 {
    public final Callback1 content;
    public final boolean enabled;
    public final int changed;
    public final List items;
    public final ComposeState state;
    public final Modifier2 theme;

    public SectionRenderer(Modifier2 modifier2, List list, Callback1 callback1, ComposeState composeState, boolean z, int changed) {
        this.theme = modifier2;
        this.items = list;
        this.content = callback1;
        this.state = composeState;
        this.enabled = z;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The stored mask gets its low bit set before updateChangedFlags, so changed 6 is sent as
        // 7. The Integer cast on the second argument only checks its type.
        TimelineComponentsKt.TimelineList(this.theme, this.items, this.content, this.state, this.enabled, (Composer) obj, ComposerUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
