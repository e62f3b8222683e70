/*
 * Captures every argument of one FilterSheetContent call and replays it when invoked with a
 * composer. The list, colour, expansion flag, seven ComposeState holders, one Callback1 and six
 * NoArgAction callbacks are stored as given. invoke hands them to FilterSheetContent in the order
 * that function takes them.
 */
package app.actions2;

import app.functions.Callback1;
import app.functions.Callback2;
import app.functions.NoArgAction;
import app.ui.FilterSheetKt;
import java.util.List;
import lang.Unit;
import paint.Color;
import runtime.ComposeState;
import runtime.Composer;
import runtime.ComposerUtils;

public final class ListContentLambda implements Callback2 {

    public final List items;
    public final Color color;
    public final ComposeState state;
    public final boolean isExpanded;
    public final ComposeState firstState;
    public final ComposeState secondState;
    public final ComposeState thirdState;
    public final ComposeState fourthState;
    public final Callback1 onFilterChanged;
    public final NoArgAction onApply;
    public final NoArgAction onReset;
    public final NoArgAction onDismiss;
    public final NoArgAction onOpen;
    public final NoArgAction onClear;
    public final NoArgAction onCancel;
    public final ComposeState selectedState;
    public final ComposeState loadingState;

    /**
     * Arguments are stored by position, not by name. The parameter called onClear becomes onApply
     * and onClear2 becomes onClear, which matches the order in which invoke passes the callbacks
     * on.
     */
    public ListContentLambda(List items,
                             Color color,
                             ComposeState state,
                             boolean isExpanded,
                             ComposeState firstState,
                             ComposeState secondState,
                             ComposeState thirdState,
                             ComposeState fourthState,
                             Callback1 onFilterChanged,
                             NoArgAction onClear,
                             NoArgAction onReset,
                             NoArgAction onDismiss,
                             NoArgAction onOpen,
                             NoArgAction onClear2,
                             NoArgAction onCancel,
                             ComposeState selectedState,
                             ComposeState loadingState,
                             int changed) {
        this.items = items;
        this.color = color;
        this.state = state;
        this.isExpanded = isExpanded;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.onFilterChanged = onFilterChanged;
        this.onApply = onClear;
        this.onReset = onReset;
        this.onDismiss = onDismiss;
        this.onOpen = onOpen;
        this.onClear = onClear2;
        this.onCancel = onCancel;
        this.selectedState = selectedState;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int $dirty;
        Composer $composer;
        $composer = (Composer) object;
        ((Number) object2).intValue();
        // The flags come from a fixed constant run through updateChangedFlags, so they are the
        // same on every invoke whatever flags the caller passes.
        $dirty = ComposerUtils.updateChangedFlags(920347063);
        // Fields go out in the same order as the constructor parameters, followed by the composer
        // and the derived flags.
        FilterSheetKt.FilterSheetContent(items,
                color,
                state,
                isExpanded,
                firstState,
                secondState,
                thirdState,
                fourthState,
                onFilterChanged,
                onApply,
                onReset,
                onDismiss,
                onOpen,
                onClear,
                onCancel,
                selectedState,
                loadingState,
                $composer,
                $dirty);
        return Unit.INSTANCE;
    }
}
