package app.locale;

import app.agenda2.ActionDispatcher;

import app.functions.Callback1;

public abstract class LazyHolder {
    public Callback1 holder;

    public LazyHolder() {
        // Default used by subclasses that call the no-argument constructor; they may overwrite it
        // afterwards.
        this.holder = new ActionDispatcher(26);
    }

    public LazyHolder(Callback1 callback1) {
        this.holder = callback1;
    }
}
