/*
 * Click handler for a settings row. For kind 0 it may flip the Boolean in holder before calling
 * the row's onClick; every kind calls onClick once and returns Unit.
 */
package app.ui.state;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import settings.SettingsItemModel;

public final class ToggleInvoker implements Function0 {

    // 0 flips the switch state before notifying; any other value only notifies
    public final int kind;

    public final SettingsItemModel state;

    public final MutableState holder;

    public ToggleInvoker(SettingsItemModel state, MutableState holder, int kind) {
        this.kind = kind;
        this.state = state;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                if (state.getHasSwitch()) {
                    Boolean value = (Boolean) holder.getValue();
                    // Flips only when the row has a switch, and a null value stays null. The flip
                    // happens before onClick, so holder already has the new value when the
                    // callback runs.
                    holder.setValue(value != null ? Boolean.valueOf(!value.booleanValue()) : null);
                }
                state.getOnClick().invoke();
                break;
            }
            default: {
                state.getOnClick().invoke();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
