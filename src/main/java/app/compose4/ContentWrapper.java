/*
 * Wraps a schedule session list call so it can be run later as a two-argument composable lambda.
 * The constructor stores the list with its callbacks and states, and invoke forwards them in the
 * same order to ScheduleListScreen.SessionList, along with the composer it receives.
 */
package app.compose4;

import app.functions.Callback1;
import app.functions.Callback2;
import app.functions.NoArgAction;
import app.ui2.ScheduleListScreen;

import core.Unit;

import java.util.List;

import runtime.ComposeState;
import runtime.Composer;
import runtime.ComposerUtils;
import runtime.MutableState;

public final class ContentWrapper implements Callback2 {
    public final Callback1 content;
    public final NoArgAction callback;
    public final List items;
    public final Callback1 onLeft;
    public final Callback1 onRight;
    public final int paddingStart;
    public final ComposeState stateFirst;
    public final ComposeState stateSecond;
    public final int size;
    public final MutableState state;
    public final MutableState stateLocal;

    public ContentWrapper(List list, Callback1 callback1, Callback1 callback12, NoArgAction noArgAction, ComposeState composeState, ComposeState composeState2, int paddingStart, int size, MutableState mutableState, MutableState mutableState2, Callback1 callback13, int changed) {
        this.items = list;
        this.onLeft = callback1;
        this.onRight = callback12;
        this.callback = noArgAction;
        this.stateFirst = composeState;
        this.stateSecond = composeState2;
        this.paddingStart = paddingStart;
        this.size = size;
        this.state = mutableState;
        this.stateLocal = mutableState2;
        this.content = callback13;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The second argument only has to be an Integer, and its value plays no part here. The
        // flags passed on always come from updateChangedFlags(7).
        int flags = ComposerUtils.updateChangedFlags(7);
        // The composer is taken from the first argument, so any other type fails with a
        // ClassCastException.
        ScheduleListScreen.SessionList(this.items, this.onLeft, this.onRight, this.callback, this.stateFirst, this.stateSecond, this.paddingStart, this.size, this.state, this.stateLocal, this.content, (Composer) obj, flags);
        return Unit.INSTANCE;
    }
}
