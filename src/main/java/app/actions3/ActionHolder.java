/*
 * Holds an InterestRequestActions and a PreviewSerializer together with a Lazy from
 * LazyProvider.create, whose factory is a SwitchInvoker given this holder and the selector 28.
 */
package app.actions3;

import app.meeting4.SwitchInvoker;

import app.requests.InterestRequestActions;

import app.serialization2.PreviewSerializer;

import app.ui.LazyProvider;

import kotlin.Lazy;

public final class ActionHolder {
    public final InterestRequestActions owner;
    public final PreviewSerializer context;
    public final Lazy lazyLayout;

    public ActionHolder(InterestRequestActions actions, PreviewSerializer previewSerializer) {
        this.owner = actions;
        this.context = previewSerializer;
        // The SwitchInvoker receives this before the constructor returns, so owner and context are
        // assigned first.
        this.lazyLayout = LazyProvider.create(new SwitchInvoker(this, 28));
    }
}
