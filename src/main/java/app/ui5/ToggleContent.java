/*
 * Defers a ProfileScreens.renderStatusPanel call. The constructor stores the modifier, the two
 * compose states, the enabled flag, the ActionsUiModel and the click action, and invoke forwards
 * them in that order with the composer it receives.
 */
package app.ui5;

import app.functions.Callback2;
import app.functions.NoArgAction;
import app.ui2.ProfileScreens;

import core.Unit;

import directory.ActionsUiModel;

import modifiers.Modifier2;

import runtime.ComposeState;
import runtime.Composer;
import runtime.ComposerUtils;

public final class ToggleContent implements Callback2 {
    public final boolean enabled;
    public final NoArgAction onClick;
    public final ActionsUiModel state;
    public final ComposeState stateFirst;
    public final ComposeState stateSecond;
    public final Modifier2 theme;

    public ToggleContent(Modifier2 modifier2, ComposeState composeState, ComposeState composeState2, boolean z, ActionsUiModel actionsUiModel, NoArgAction noArgAction, int changed) {
        this.theme = modifier2;
        this.stateFirst = composeState;
        this.stateSecond = composeState2;
        this.enabled = z;
        this.state = actionsUiModel;
        this.onClick = noArgAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The flags are always updateChangedFlags(1), whatever the constructor's changed argument
        // was. The Integer cast on the second argument only checks its type.
        ProfileScreens.renderStatusPanel(this.theme, this.stateFirst, this.stateSecond, this.enabled, this.state, this.onClick, (Composer) obj, ComposerUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
