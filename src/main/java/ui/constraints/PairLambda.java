/*
 * Captures two longs and two untyped objects and forwards them with a Composer when invoked. Kind
 * 0 sends them to EntityInsertionAdapter.StoryProgressBar and any other kind sends them to
 * RejectionReasonsScreens.reasonItem.
 */
package ui.constraints;

import app.functions.Callback2;
import app.functions.NoArgAction;
import app.onboarding2.OnBoardingUiModel;
import app.ui.EntityInsertionAdapter;
import app.ui2.RejectionReasonsScreens;
import runtime.ComposeState;
import runtime.Composer;
import runtime.ComposerUtils;
import modifier.Modifier2;
import common.Unit;

public final class PairLambda implements Callback2 {
    public final int kind;

    public final long backStackEntry;

    /**
     * Holds a Modifier2 for kind 0 and a ComposeState otherwise. In the same way, destination is
     * an OnBoardingUiModel for kind 0 and a NoArgAction otherwise.
     */
    public final Object holder;

    public final Object destination;

    public final long start;

    /**
     * Types are not checked here, so a holder or destination that does not fit the kind throws
     * ClassCastException only when invoke runs. The last int selects the kind.
     */
    public PairLambda(Object holder, long j, long j2, Object destination, int i, int i2) {
        this.kind = i2;
        this.holder = holder;
        this.backStackEntry = j;
        this.start = j2;
        this.destination = destination;
    }

    @Override // app.functions.Callback2
    public Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                EntityInsertionAdapter.StoryProgressBar((Modifier2) this.holder, this.backStackEntry, this.start, (OnBoardingUiModel) this.destination, composer, ComposerUtils.updateChangedFlags(1));
                break;
            default:
                RejectionReasonsScreens.reasonItem((ComposeState) this.holder, this.backStackEntry, this.start, (NoArgAction) this.destination, composer, ComposerUtils.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
