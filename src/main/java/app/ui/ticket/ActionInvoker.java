/*
 * Adapts a one-argument action into a no-argument call that passes along a stored text. The
 * constructor chosen sets the behavior. (text, action) gives classId 0, which skips the action
 * when text is null. (action, text) gives classId 1, which always calls the action, even with
 * null.
 */
package app.ui.ticket;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker implements Function0 {
    public final int classId;
    public final Function1 $action;
    public final String $text;

    public ActionInvoker(String text, Function1 action) {
        this.classId = 0;
        this.$text = text;
        this.$action = action;
    }

    public ActionInvoker(Function1 action, String text) {
        this.classId = 1;
        this.$action = action;
        this.$text = text;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        String str = this.$text;
        switch (this.classId) {
            case 0:
                if (str != null) {
                    this.$action.invoke(str);
                }
                return unit;
            default:
                this.$action.invoke(str);
                return unit;
        }
    }
}
