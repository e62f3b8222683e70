/*
 * Stores four untyped values and, on invoke, renders one of four composables chosen by kind,
 * casting the values to that composable's parameter types. The stored changed flags have their
 * lowest bit set before they are passed on.
 */
package app.actions2;

import app.functions.Callback1;
import app.functions.Callback2;
import app.functions.NoArgAction;
import app.ui.ResetApplyBarKt;
import app.ui.ticket.TicketType;
import app.ui2.PullRefreshScreenKt;
import app.ui2.SwipeScreensKt;
import app.user2.UserUiModel;
import lambdas.ComposableLambda;
import lang.Unit;
import matching.RecommendedUserUIModel;
import modifiers.Modifier;
import runtime.ComposeState;
import runtime.Composer;
import runtime.ComposerUtils;

public final class SwitchingActionLambda implements Callback2{
    /**
     * The types depend on kind. Kind 0 takes two ComposeState then two NoArgAction; kind 1 takes
     * TicketType, UserUiModel, NoArgAction and Callback1; kind 2 needs a ComposableLambda in
     * first; any other kind takes Modifier, RecommendedUserUIModel, NoArgAction and NoArgAction. A
     * mismatch fails with ClassCastException on invoke, not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object action;
    public final Object third;
    public final int changed;

    public SwitchingActionLambda(
            Object first,
            Object second,
            Object action,
            Object third,
            int changed,
            int kind) {
        this.first = first;
        this.second = second;
        this.action = action;
        this.third = third;
        this.changed = changed;
        this.kind = kind;
    }

    public final int kind;

    @Override
    public final Object invoke(Object object, Object object2) {

        Composer $composer = (Composer) object;
        ((Number) object2).intValue();
        switch (kind){
            case 0 -> {
                ResetApplyBarKt.ResetApplyBar(
                        (ComposeState) first,
                        (ComposeState) second,
                        (NoArgAction) action,
                        (NoArgAction) third,
                        $composer,
                        ComposerUtils.updateChangedFlags(changed | 1)
                );
            }
            case 1 -> {
                PullRefreshScreenKt.DownloadModeSheet(
                        (TicketType) first,
                        (UserUiModel) second,
                        (NoArgAction) action,
                        (Callback1) third,
                        $composer,
                        ComposerUtils.updateChangedFlags(changed | 1)
                );
            }
            case 2 -> {
                ((ComposableLambda) first).invoke(second,action,third,$composer,ComposerUtils.updateChangedFlags(changed)| 1);
            }
            default -> SwipeScreensKt.SwipeCard(
                        (Modifier) first,
                        (RecommendedUserUIModel) second,
                        (NoArgAction) action,
                        (NoArgAction) third,
                        $composer,
                        ComposerUtils.updateChangedFlags(changed | 1)
            );
        }
        return Unit.INSTANCE;
    }
}
