/*
 * Wraps a stored Function0 so that invoking this object runs it and always returns Unit; kind
 * decides how a null action is treated.
 */
package app.chat2;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ActionRunner implements Function0 {
    public final int kind;
    public final Function0 action;

    public ActionRunner(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                action.invoke();
                return Unit.INSTANCE;
            case 1:
                action.invoke();
                return Unit.INSTANCE;
            // Kinds 0 and 1 call action without checking it, while every other kind checks for
            // null first, so a null action does nothing in that branch.
            default:
                Function0 noArgAction = action;
                if (noArgAction != null) {
                    noArgAction.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
