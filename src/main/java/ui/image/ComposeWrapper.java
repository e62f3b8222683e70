package ui.image;

import B.r_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import V9.c_2;

public final class ComposeWrapper implements Function2<Object, Object, Object> {
    /**
     * This is a stateless singleton. The first argument must be a Composer, or the cast throws.
     */
    public static final ComposeWrapper INSTANCE = new ComposeWrapper();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        Composer composerImpl = composer;
        // The integer is the group key handed to the composer and is kept as given.
        composerImpl.startReplaceGroup(825766462);
        return r_2.i(composerImpl, false, c_2.l);
    }
}
