package app.spec;

import H.W_2;

import K.k;

import android.util.Size;

public final class DefaultSizeSpec extends W_2 {
    public DefaultSizeSpec(Size defaultSize, int maxDefaultSize) {
        super(defaultSize, maxDefaultSize);
    }

    /**
     * Always returns the same k.Y instance, whatever sizes were passed to the constructor.
     */
    @Override
    public final Q6.b_2 f() {
        return k.Y;
    }
}
