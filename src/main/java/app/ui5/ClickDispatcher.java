/*
 * Turns one of the four actions on an ActionsUiModel into a no-argument click handler, picked by
 * the variant given at construction. Each call reads the model once, does nothing when it is null,
 * and otherwise invokes the chosen action.
 */
package app.ui5;

import app.functions.NoArgAction;
import core.Unit;
import directory.ActionsUiModel;

public final class ClickDispatcher implements NoArgAction {
    /**
     * Variant 0 selects primaryAction. Variants 1 and 4, and any value above 6 or below 0, select
     * secondaryAction. Variants 2 and 5 select tertiaryAction, and 3 and 6 select
     * quaternaryAction.
     */
    public final int variant;
    public final ActionsUiModel state;

    public ClickDispatcher(ActionsUiModel actionsUiModel, int variant) {
        this.variant = variant;
        this.state = actionsUiModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Each case checks for a null model first, so a handler built before the model
                // exists does nothing rather than throwing.
                ActionsUiModel actionsUiModel = this.state;
                if (actionsUiModel != null) {
                    actionsUiModel.primaryAction.invoke();
                }
                break;
            case 1:
                ActionsUiModel actionsUiModel2 = this.state;
                if (actionsUiModel2 != null) {
                    actionsUiModel2.secondaryAction.invoke();
                }
                break;
            case 2:
                ActionsUiModel actionsUiModel3 = this.state;
                if (actionsUiModel3 != null) {
                    actionsUiModel3.tertiaryAction.invoke();
                }
                break;
            case 3:
                ActionsUiModel actionsUiModel4 = this.state;
                if (actionsUiModel4 != null) {
                    actionsUiModel4.quaternaryAction.invoke();
                }
                break;
            case 4:
                ActionsUiModel actionsUiModel5 = this.state;
                if (actionsUiModel5 != null) {
                    actionsUiModel5.secondaryAction.invoke();
                }
                break;
            case 5:
                ActionsUiModel actionsUiModel6 = this.state;
                if (actionsUiModel6 != null) {
                    actionsUiModel6.tertiaryAction.invoke();
                }
                break;
            case 6:
                ActionsUiModel actionsUiModel7 = this.state;
                if (actionsUiModel7 != null) {
                    actionsUiModel7.quaternaryAction.invoke();
                }
                break;
            default:
                ActionsUiModel actionsUiModel8 = this.state;
                if (actionsUiModel8 != null) {
                    actionsUiModel8.secondaryAction.invoke();
                }
                break;
        }
        // The result is Unit whichever action ran, including when none did.
        return Unit.INSTANCE;
    }
}
