/*
 * Adapts a stored no-argument action so that it can be passed on with a result picked by an
 * integer kind fixed at construction. Most kinds run the action and return Unit.INSTANCE. Kind 1
 * returns Boolean.TRUE instead, kinds 7 and 25 skip a null action, and kinds 22 and 23 pass the
 * action on instead of running it.
 */
package ui.constraints;

import app.functions.NoArgAction;
import okhttp3.Handshake;
import interaction.PressState;
import common.Unit;

public final class ActionWrapper implements NoArgAction {
    /**
     * Picks the branch of invoke. Any value outside 0 to 27 falls to the default branch, which
     * acts like the plain kinds.
     */
    public final int kind;
    /**
     * Only kinds 7 and 25 check this for null. Every other kind except 22 and 23 calls it directly
     * and throws NullPointerException if it is null.
     */
    public final NoArgAction jumpAction;

    public ActionWrapper(int i, NoArgAction noArgAction) {
        this.kind = i;
        this.jumpAction = noArgAction;
    }

    /**
     * The stored action's own return value is always discarded, and the result comes from the
     * branch instead.
     */
    @Override // app.functions.NoArgAction
    public Object invoke() {
        NoArgAction noArgAction;
        switch (this.kind) {
            case 0:
                this.jumpAction.invoke();
                return Unit.INSTANCE;
            case 1:
                this.jumpAction.invoke();
                // Runs the action like the other kinds but returns Boolean.TRUE rather than
                // Unit.INSTANCE.
                return Boolean.TRUE;
            case 2:
                this.jumpAction.invoke();
                return Unit.INSTANCE;
            case 3:
                this.jumpAction.invoke();
                return Unit.INSTANCE;
            case 4:
                this.jumpAction.invoke();
                return Unit.INSTANCE;
            case 5:
                this.jumpAction.invoke();
                return Unit.INSTANCE;
            case 6:
                this.jumpAction.invoke();
                return Unit.INSTANCE;
            case 7:
                NoArgAction noArgAction3 = this.jumpAction;
                // A null action is a no-op here rather than an error, and kind 25 below does the
                // same check.
                if (noArgAction3 == null) {
                    return Unit.INSTANCE;
                }
                noArgAction3.invoke();
                return Unit.INSTANCE;
            case 8:
                this.jumpAction.invoke();
                return Unit.INSTANCE;
            case 9:
                this.jumpAction.invoke();
                return Unit.INSTANCE;
            case 10:
                this.jumpAction.invoke();
                return Unit.INSTANCE;
            case 11:
                this.jumpAction.invoke();
                return Unit.INSTANCE;
            case 12:
                this.jumpAction.invoke();
                return Unit.INSTANCE;
            case 13:
                this.jumpAction.invoke();
                return Unit.INSTANCE;
            case 14:
                this.jumpAction.invoke();
                return Unit.INSTANCE;
            case 15:
                this.jumpAction.invoke();
                return Unit.INSTANCE;
            case 16:
                this.jumpAction.invoke();
                return Unit.INSTANCE;
            case 17:
                this.jumpAction.invoke();
                return Unit.INSTANCE;
            case 18:
                this.jumpAction.invoke();
                return Unit.INSTANCE;
            case 19:
                this.jumpAction.invoke();
                return Unit.INSTANCE;
            case 20:
                this.jumpAction.invoke();
                return Unit.INSTANCE;
            case 21:
                this.jumpAction.invoke();
                return Unit.INSTANCE;
            case 22:
                // The action is not run here, and whatever Handshake.a returns for it becomes the
                // result.
                return Handshake.a(this.jumpAction);
            case 23:
                // The action is also left unrun here, and the result is a new PressState built
                // from 0, 0.0F and the action.
                return new PressState(0, 0.0F, this.jumpAction);
            case 24:
                this.jumpAction.invoke();
                return Unit.INSTANCE;
            case 25:
                noArgAction = this.jumpAction;
                if (noArgAction != null) {
                    noArgAction.invoke();
                }
                return Unit.INSTANCE;
            case 26:
                this.jumpAction.invoke();
                return Unit.INSTANCE;
            case 27:
                this.jumpAction.invoke();
                return Unit.INSTANCE;
            default:
                this.jumpAction.invoke();
                return Unit.INSTANCE;
        }
    }
}
