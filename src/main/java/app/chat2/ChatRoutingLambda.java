/*
 * Dispatches one captured modifier and callback to one of eight composable render functions,
 * picked by kind. Each branch recomputes the changed flags from a constant and passes the composer
 * through, and the method returns Unit whatever the kind. One class therefore covers every
 * renderer with the shape (Modifier, Function0, Composer, int).
 */
package app.chat2;

import app.res.StringResources;
import app.ui.BackHeader;
import app.ui.UserLinksDialog;
import app.ui.TextSelectionUtils;
import app.ui2.ActionButtons;
import app.ui2.AgendaActions;
import app.ui2.TelraRaButtonKt;
import app.widgets.ClickableContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ChatRoutingLambda implements Function2 {
    public final int kind;
    /**
     * Holds the Modifier given to the constructor, which becomes the first argument of every
     * renderer.
     */
    public final Modifier theme;
    public final Function0 callback;

    /**
     * The changed argument is not stored; renderers get flags derived from constants instead.
     */
    public ChatRoutingLambda(Modifier modifier, Function0 callback, int changed, int kind) {
        this.kind = kind;
        this.theme = modifier;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (kind) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ActionButtons.render(theme, callback, composer, changed);
                break;
            }
            case 1: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                TextSelectionUtils.render(theme, callback, composer, changed);
                break;
            }
            case 2: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                BackHeader.render(theme, callback, composer, changed);
                break;
            }
            case 3: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                UserLinksDialog.render(theme, callback, composer, changed);
                break;
            }
            case 4: {
                // This branch alone passes 7 instead of 1 to updateChangedFlags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(7);
                TelraRaButtonKt.render(theme, callback, composer, changed);
                break;
            }
            case 5: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AgendaActions.render(theme, callback, composer, changed);
                break;
            }
            case 6: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                StringResources.render(theme, callback, composer, changed);
                break;
            }
            // Kinds outside 0 to 6, negative values included, all render ClickableContent.
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ClickableContent.render(theme, callback, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
