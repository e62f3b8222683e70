package app.compose3;

import Ij.p_2;

import J0.b_2;
import J0.o_2;

import app.ui2.StringFormatUtils;

import wj.B_2;

/**
 * Compose lambda helper to show a character.
 */

public final class DisplayEffectAction implements p_2 {
    public final char symbol;

    // The second argument is not used.
    public DisplayEffectAction(char symbol, int ignored) {
        this.symbol = symbol;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // The cast throws ClassCastException if the first argument is not an o_2.
        o_2 composer = (o_2) composerArg;
        ((Integer) changedArg).getClass();
        int key = b_2.C(49);
        StringFormatUtils.ShowChar(symbol, composer, key);
        return B_2.a;
    }
}
