package app.locale;

import app.callbacks.CallbackAdapter;

public final class LazyTextHolder extends LazyHolder {
    public LazyTextHolder() {
        // Overwrites the default holder, which LazyHolder's no-argument constructor has already
        // set.
        this.holder = new CallbackAdapter(this, 1);
    }
}
