/*
 * Runs a wrapped no-argument callback, discards what it returns and always returns Unit.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class OptionalInvoke implements Function0 {
    public final int kind;
    public final Function0 callback;

    public OptionalInvoke(int i, Function0 action) {
        this.kind = i;
        this.callback = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 skips a null callback. Every other kind calls it without a null check, so the
            // callback must be non-null for those kinds.
            case 0:
                Function0 action = this.callback;
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            default:
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
