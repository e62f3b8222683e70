package app.canvas;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

import java.util.List;

import tutorial.SpotlightData;

import app.login.LoginScreenMode;

/**
 * The two states hold different types per kind. For kind 0 they are SpotlightData and Dp, for
 * kind 1 LoginScreenMode and Boolean, and otherwise a Number and a List.
 */
public final class IndicatorStateFunction implements Function0 {
    public final int kind;
    public final State paddingState;
    public final State boundsState;

    public IndicatorStateFunction(State paddingState, State boundsState, int kind) {
        this.kind = kind;
        this.paddingState = paddingState;
        this.boundsState = boundsState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // With no rect the result is 0.
                androidx.compose.ui.geometry.Rect rect = ((SpotlightData) this.paddingState.getValue()).getRect();
                float floatValue = 0.0F;
                if (rect != null) {
                    float width = rect.getRight() - rect.getLeft();
                    int i = 2;
                    float paddingValue = width / (float) i;
                    // rect.getLeft() is taken from a second read of the state, not from the first rect.
                    androidx.compose.ui.geometry.Rect currentRect = ((SpotlightData) this.paddingState.getValue()).getRect();
                    if (currentRect != null) {
                        floatValue = currentRect.getLeft();
                    }
                    // Horizontal centre minus twice the Dp value. For example, with left 100, right 300 and
                    // bounds of 12, the result is 100 + 100 - 24 = 176.
                    floatValue = paddingValue + floatValue - ((androidx.compose.ui.unit.Dp) this.boundsState.getValue()).getValue() * i;
                }
                return floatValue;
            }
            case 1: {
                Object stringRes;
                // Picks one of four resource ids by whether the mode is LOGIN and by the boolean.
                if (this.paddingState.getValue() == LoginScreenMode.LOGIN) {
                    if (((Boolean) this.boundsState.getValue()).booleanValue()) {
                        stringRes = 2131820831;
                    } else {
                        stringRes = 2131820828;
                    }
                } else if (((Boolean) this.boundsState.getValue()).booleanValue()) {
                    stringRes = 2131820721;
                } else {
                    stringRes = 2131820709;
                }
                return stringRes;
            }
            default: {
                // Clamped at 0. For example, 5 minus a list of 2 gives 3, and 5 minus a list of 7
                // gives 0.
                int remaining = ((Number) this.paddingState.getValue()).intValue() - ((List) this.boundsState.getValue()).size();
                if (remaining < 0) {
                    remaining = 0;
                }
                return remaining;
            }
        }
    }
}
