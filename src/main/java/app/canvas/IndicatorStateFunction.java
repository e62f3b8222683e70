package app.canvas;

import J0.g1_2;

import java.util.List;

import tutorial.SpotlightData;

import app.login.LoginScreenMode;

/**
 * The two states hold different types per kind. For kind 0 they are SpotlightData and S1.f_2, for
 * kind 1 LoginScreenMode and Boolean, and otherwise a Number and a List.
 */
public final class IndicatorStateFunction implements Ij.a_2 {
    public final int kind;
    public final g1_2 paddingState;
    public final g1_2 boundsState;

    public IndicatorStateFunction(g1_2 paddingState, g1_2 boundsState, int kind) {
        this.kind = kind;
        this.paddingState = paddingState;
        this.boundsState = boundsState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // With no rect the result is 0.
                b1.d_2 rect = ((SpotlightData) this.paddingState.getValue()).rect;
                float floatValue = 0.0F;
                if (rect != null) {
                    float width = rect.c - rect.a;
                    int i = 2;
                    float paddingValue = width / (float) i;
                    // rect.a is taken from a second read of the state, not from the first rect.
                    b1.d_2 currentRect = ((SpotlightData) this.paddingState.getValue()).rect;
                    if (currentRect != null) {
                        floatValue = currentRect.a;
                    }
                    // Horizontal centre minus twice c. For example, with a of 100, c of 300 and a
                    // bounds c of 12, the result is 100 + 100 - 24 = 176.
                    floatValue = paddingValue + floatValue - ((S1.f_2) this.boundsState.getValue()).c * i;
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
