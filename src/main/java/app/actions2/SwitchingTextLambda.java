/*
 * Replays one SwitchRow or PullRefresh call, and the constructor used decides which. Both share
 * the same fields, whose types depend on kind. On invoke, the stored changed gets its lowest bit
 * set through updateChangedFlags, and defaults is passed through unchanged as the last argument.
 */
package app.actions2;

import app.functions.Callback1;
import app.functions.Callback2;
import app.functions.NoArgAction;
import app.ui.SwitchRowKt;
import app.ui2.PullRefreshScreenKt;
import lambdas.ComposableLambda;
import lang.Function;
import lang.Unit;
import modifiers.Modifier;
import runtime.Composer;
import runtime.ComposerUtils;

public final class SwitchingTextLambda implements Callback2 {
    /**
     * payload holds the title String for kind 0 and the NoArgAction refresh callback for kind 1.
     * content likewise holds a Callback1 or a ComposableLambda.
     */
    public final Object payload;
    /**
     * For kind 0, flagOne is the checked state and flagTwo the loading state. For kind 1 they are
     * isLoading and isOffline.
     */
    public final boolean flagOne;
    public final boolean flagTwo;
    public final Function content;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;
    public final int kind;

    /**
     * Sets kind 0, so invoke renders SwitchRow.
     */
    public SwitchingTextLambda(String titleText,
                               boolean checked,
                               boolean loading,
                               Callback1 onToggle,
                               Modifier modifier,
                               int changed,
                               int defaultsMask) {

        this.payload = titleText;
        this.flagOne = checked;
        this.flagTwo = loading;
        this.content = onToggle;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaultsMask;
        this.kind = 0;
    }

    /**
     * Sets kind 1, which invoke handles like any non-zero kind by rendering PullRefresh. The
     * onRefresh action is stored in payload.
     */
    public SwitchingTextLambda(boolean isLoading,
                               NoArgAction onRefresh,
                               boolean isOffline,
                               Modifier modifier,
                               ComposableLambda content,
                               int changed,
                               int value) {
        this.kind = 1;
        this.flagOne = isLoading;
        this.payload = onRefresh;
        this.flagTwo = isOffline;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.defaults = value;
        }
    @Override
    public final Object invoke(Object object, Object object2) {

        Composer $composer = (Composer) object;
        ((Number) object2).intValue();
        switch (kind){
            case 0 -> {
                // Casts back to the types the first constructor stored. kind is final and set only
                // by the constructors, so the casts match.
                SwitchRowKt.SwitchRow(
                        (String) payload,
                        flagOne,
                        flagTwo,
                        (Callback1) content,
                        modifier,
                        $composer,
                        ComposerUtils.updateChangedFlags(changed | 1),
                        defaults
                );
            }
            default -> {
                PullRefreshScreenKt.PullRefresh(
                            flagOne,
                            (NoArgAction) payload,
                            flagTwo,
                            modifier,
                            (ComposableLambda) content,
                            $composer,
                            ComposerUtils.updateChangedFlags(changed | 1),
                            defaults
                );
            }
        }
        return Unit.INSTANCE;
    }
}
