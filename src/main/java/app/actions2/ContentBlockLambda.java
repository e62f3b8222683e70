/*
 * Captures the arguments of one PerformanceSection call so it can be run later as a two-argument
 * callback. On invoke, the first argument is cast to Composer and every stored field is passed
 * through in constructor order.
 */
package app.actions2;

import app.functions.Callback2;
import app.functions.NoArgAction;
import app.ui.PerformanceSectionKt;
import lang.Unit;
import modifiers.Modifier;
import runtime.ComposeState;
import runtime.Composer;
import runtime.ComposerUtils;

public final class ContentBlockLambda implements Callback2 {

    public final ComposeState primary;
    public final int titleRes;
    public final int subtitleRes;
    public final Modifier modifier;
    public final ComposeState secondary;
    public final NoArgAction action;

    public ContentBlockLambda(ComposeState primary,
                              int titleRes,
                              int subtitleRes,
                              Modifier modifier,
                              ComposeState secondary,
                              NoArgAction action,
                              int changed) {
        this.primary = primary;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.modifier = modifier;
        this.secondary = secondary;
        this.action = action;
    }

    @Override
    public final Object invoke(Object object, Object object2) {

        // The flags come from updateChangedFlags(1), not from the second invoke argument, so every
        // invoke passes the same flags.
        int $changed = ComposerUtils.updateChangedFlags(1);
        PerformanceSectionKt.PerformanceSection(
                primary,
                titleRes,
                subtitleRes,
                modifier,
                secondary,
                action,
                (Composer) object,
                $changed
        );
        // Returns Unit.INSTANCE as the callback result, because the section itself is emitted into
        // the composer.
        return Unit.INSTANCE;
    }
}
