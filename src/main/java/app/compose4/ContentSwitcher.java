/*
 * Draws one of two session lists inside a composable lambda, choosing by the Boolean held in
 * enabled each time it runs. The constructor only stores the inputs. invoke reads the current
 * flag, opens a replace group, calls the matching list composable and closes the group. Both
 * branches share onLeft, the two compose states, the padding, the size and the two mutable states,
 * while each branch has its own content and trailing callback fields.
 */
package app.compose4;

import app.functions.Callback1;
import app.functions.Callback2;
import app.functions.NoArgAction;
import app.ui2.AgendaListComposables;
import app.ui2.ScheduleListScreen;

import core.Unit;

import graphics.Color2;

import runtime.ComposeState;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.MutableState;

public final class ContentSwitcher implements Callback2 {
    public final Color2 content;
    public final Callback1 contentFirst;
    public final Callback1 contentFourth;
    public final Color2 contentSecond;
    public final Callback1 contentThird;
    public final ComposeState enabled;
    public final int size;
    public final NoArgAction onClick;
    public final Callback1 onLeft;
    public final Callback1 onRight;
    public final int paddingStart;
    public final MutableState state;
    public final MutableState secondState;
    public final ComposeState stateFirst;
    public final ComposeState stateSecond;

    public ContentSwitcher(ComposeState composeState, Color2 color2, Callback1 callback1, Callback1 callback12, NoArgAction noArgAction, ComposeState composeState2, ComposeState composeState3, int paddingStart, int size, MutableState mutableState, MutableState mutableState2, Callback1 callback13, Color2 color22, Callback1 callback14, Callback1 callback15) {
        this.enabled = composeState;
        this.content = color2;
        this.onLeft = callback1;
        this.onRight = callback12;
        this.onClick = noArgAction;
        this.stateFirst = composeState2;
        this.stateSecond = composeState3;
        this.paddingStart = paddingStart;
        this.size = size;
        this.state = mutableState;
        this.secondState = mutableState2;
        this.contentThird = callback13;
        this.contentSecond = color22;
        this.contentFourth = callback14;
        this.contentFirst = callback15;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body runs unless the low two bits of the flags equal 2 and the composer is skipping.
        // For example, flags 6 gives 6 & 3 = 2, so a skipping composer jumps to the group end and
        // keeps its last output, while flags 7 gives 3 and always recomposes.
        if ((intValue & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            // The schedule list is shown while the flag is off, the agenda list otherwise.
            if (!(Boolean) this.enabled.getValue()) {
                ((ComposerImpl) composer).startReplaceGroup(1643468792);
                // Each branch sits in its own replace group with its own key, so flipping the flag
                // replaces the previous list instead of reusing its slots.
                Callback1 callback1 = this.contentThird;
                ScheduleListScreen.SessionList(this.content, this.onLeft, this.onRight, this.onClick, this.stateFirst, this.stateSecond, this.paddingStart, this.size, this.state, this.secondState, callback1, (ComposerImpl) composer, 6);
                ((ComposerImpl) composer).endGroup(false);
            } else {
                ((ComposerImpl) composer).startReplaceGroup(1644463396);
                // This branch takes contentSecond, contentFourth and contentFirst in place of
                // content, onRight, onClick and contentThird.
                AgendaListComposables.renderSessionList(this.contentSecond, this.onLeft, this.contentFourth, this.stateFirst, this.stateSecond, this.paddingStart, this.size, this.state, this.secondState, this.contentFirst, (ComposerImpl) composer, 6);
                ((ComposerImpl) composer).endGroup(false);
            }
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
