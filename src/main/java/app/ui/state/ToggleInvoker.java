package app.ui.state;

import J0.d0_2;
import settings.SettingsItemModel;

import wj.B_2;

public final class ToggleInvoker implements Ij.a_2 {

    // 0 flips the switch state before notifying; any other value only notifies
    public final int kind;

    public final SettingsItemModel state;

    public final d0_2 holder;

    public ToggleInvoker(SettingsItemModel state, d0_2 holder, int kind) {
        this.kind = kind;
        this.state = state;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Only a row with a switch is flipped. A null value stays null instead of becoming
                // true.
                if (state.hasSwitch) {
                    Boolean value = (Boolean) holder.getValue();
                    holder.setValue(value != null ? Boolean.valueOf(!value.booleanValue()) : null);
                }
                // onClick sees the value after the flip.
                state.onClick.invoke(holder.getValue());
                break;
            }
            default: {
                state.onClick.invoke(holder.getValue());
                break;
            }
        }
        // The same result is returned for every kind.
        return B_2.a;
    }
}
