package ui.image;

import B.r_2;

import Ij.p_2;

import J0.o_2;
import J0.t_2;

import V9.c_2;

public final class ComposeWrapper implements p_2 {
    /**
     * This is a stateless singleton. The first argument must be a t_2, or the cast throws.
     */
    public static final ComposeWrapper INSTANCE = new ComposeWrapper();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        ((Number) obj2).intValue();
        t_2 composerImpl = (t_2) composer;
        // The integer is the group key handed to the composer and is kept as given.
        composerImpl.W(825766462);
        return r_2.i(composerImpl, false, c_2.l);
    }
}
