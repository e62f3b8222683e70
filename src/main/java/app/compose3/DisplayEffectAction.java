package app.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui2.StringFormatUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose lambda helper to show a character.
 */

public final class DisplayEffectAction implements Function2<Object, Object, Object> {
    public final char symbol;

    // The second argument is not used.
    public DisplayEffectAction(char symbol, int ignored) {
        this.symbol = symbol;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // The cast throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int key = RecomposeScopeImplKt.updateChangedFlags(49);
        StringFormatUtils.ShowChar(symbol, composer, key);
        return Unit.INSTANCE;
    }
}
