/*
 * Captures the arguments for one of two screen functions and replays them when invoked with a
 * Composer. The constructor used fixes kind: the List constructor sets 0 and renders
 * FilterSection.show, and the ComposeState constructor sets 1 and renders
 * ProfileScreensKt.UserProgressContent. The two kinds share fields, so items and style hold
 * different types per kind and are cast back in invoke.
 */
package ui.constraints;

import app.functions.Callback2;
import app.functions.NoArgAction;
import app.ui.FilterSection;
import app.ui2.ProfileScreensKt;
import runtime.ComposeState;
import runtime.Composer;
import runtime.ComposerUtils;
import runtime.MutableState;
import modifier.Modifier2;
import java.util.List;
import common.Unit;

public final class ListContentLambda implements Callback2 {
    public final int kind;

    /**
     * Holds a List for kind 0 and a ComposeState for kind 1. The cast in invoke throws
     * ClassCastException if the type does not match the kind.
     */
    public final Object items;

    public final Modifier2 state;

    /**
     * Cast to MutableState for kind 0, whose constructor only accepts a MutableState here.
     */
    public final ComposeState style;

    public final boolean enabled;

    public final NoArgAction focusState;

    public final NoArgAction alignmentState;

    public final NoArgAction snackbarState;

    public final NoArgAction onDismiss;
    public ListContentLambda(Modifier2 modifier2, List list, MutableState mutableState, NoArgAction noArgAction, NoArgAction noArgAction2, NoArgAction noArgAction3, NoArgAction noArgAction4, boolean z, int i) {
        this.kind = 0;
        this.state = modifier2;
        this.items = list;
        this.style = mutableState;
        this.focusState = noArgAction;
        this.alignmentState = noArgAction2;
        this.snackbarState = noArgAction3;
        this.onDismiss = noArgAction4;
        this.enabled = z;
    }

    @Override // app.functions.Callback2
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kind 0 places enabled after the four actions and passes the fixed value 1797505
                // rather than 1 to updateChangedFlags.
                FilterSection.show(this.state, (List) this.items, (MutableState) this.style, this.focusState, this.alignmentState, this.snackbarState, this.onDismiss, this.enabled, (Composer) obj, ComposerUtils.updateChangedFlags(1797505));
                break;
            default:
                // Kind 1 places enabled before the four actions, unlike kind 0.
                ProfileScreensKt.UserProgressContent(this.state, (ComposeState) this.items, this.style, this.enabled, this.focusState, this.alignmentState, this.snackbarState, this.onDismiss, (Composer) obj, ComposerUtils.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }

    public ListContentLambda(Modifier2 modifier2, ComposeState composeState, ComposeState composeState2, boolean z, NoArgAction noArgAction, NoArgAction noArgAction2, NoArgAction noArgAction3, NoArgAction noArgAction4, int i) {
        this.kind = 1;
        this.state = modifier2;
        this.items = composeState;
        this.style = composeState2;
        this.enabled = z;
        this.focusState = noArgAction;
        this.alignmentState = noArgAction2;
        this.snackbarState = noArgAction3;
        this.onDismiss = noArgAction4;
    }
}
