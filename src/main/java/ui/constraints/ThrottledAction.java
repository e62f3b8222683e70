/*
 * Wraps a NoArgAction so that a call less than 700 ms after the previous call is dropped, using
 * the lastRun time kept in the held Throttle. Both variants behave the same.
 */
package ui.constraints;

import app.errors.Throttle;
import app.functions.NoArgAction;

import kotlin.Unit;

public final class ThrottledAction implements NoArgAction {
    public final int variant;
    public final Throttle throttle;
    public final NoArgAction action;

    public ThrottledAction(Throttle throttle, NoArgAction action, int variant) {
        this.variant = variant;
        this.throttle = throttle;
        this.action = action;
    }

    @Override // app.functions.NoArgAction
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Throttle throttle = this.throttle;
                throttle.getClass();
                // lastRun is refreshed after every call, whether the action fired or not. With
                // lastRun at 1000, calls at 1500 and 2100 are both dropped, since each comes under
                // 700 ms after the one before. An action that throws leaves lastRun unchanged.
                if (System.currentTimeMillis() - throttle.lastRun >= 700) {
                    this.action.invoke();
                }
                throttle.lastRun = System.currentTimeMillis();
                break;
            default:
                Throttle throttle2 = this.throttle;
                throttle2.getClass();
                if (System.currentTimeMillis() - throttle2.lastRun >= 700) {
                    this.action.invoke();
                }
                throttle2.lastRun = System.currentTimeMillis();
                break;
        }
        return Unit.INSTANCE;
    }
}
