/*
 * Zero-argument action that calls the stored callback with the negation of the captured boolean,
 * so a value of true delivers false.
 */
package app.actions2;

import app.functions.Callback1;
import app.functions.NoArgAction;
import kotlin.Unit;

public final class InvertedBooleanLambda implements NoArgAction {

    public final Callback1 callback;
    public final boolean value;
    public final int kind;
    public InvertedBooleanLambda(Callback1 callback, boolean v, int kind) {
        this.callback = callback;
        this.value = v;
        this.kind = kind;
    }
    @Override
    public final Object invoke() {
        // Each kind sends !value, and value is fixed at construction, so repeated calls always
        // send the same boolean.
        switch (kind){
            case 0 -> callback.invoke(!value);
            default -> callback.invoke(!value);
        }
        return Unit.INSTANCE;
    }
}
