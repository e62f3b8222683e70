/*
 * Produces a StringWrapper by passing the String currently in state through lazyHolder's holder
 * function.
 */
package app.content;

import app.functions.NoArgAction;
import app.locale.LazyHolder;
import app.ui4.StringWrapper;
import androidx.compose.runtime.MutableState;

public final class LabelSupplier implements NoArgAction {
    public final int which;

    public final MutableState state;

    public final LazyHolder lazyHolder;

    /**
     * The int parameter sets which, but case 0 and the default run the same lookup, so its value
     * leaves the result unchanged.
     */
    public LabelSupplier(LazyHolder lazyHolder, MutableState mutableState, int i) {
        this.which = i;
        this.lazyHolder = lazyHolder;
        this.state = mutableState;
    }

    @Override // app.functions.NoArgAction
    public final Object invoke() {
        int i = this.which;
        LazyHolder lazyHolder = this.lazyHolder;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                // state must hold a String and holder must return a StringWrapper, or the casts
                // throw.
                return (StringWrapper) lazyHolder.holder.invoke((String) mutableState.getValue());
            default:
                return (StringWrapper) lazyHolder.holder.invoke((String) mutableState.getValue());
        }
    }
}
