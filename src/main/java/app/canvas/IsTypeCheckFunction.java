/*
 * Reports whether a stored TutorialState is of a given subtype. Kind 0 tests for
 * ActiveTutorialState, and every other kind tests for InactiveTutorialState. A null state gives
 * false for either kind, because instanceof is false for null.
 */
package app.canvas;

import kotlin.jvm.functions.Function0;

import tutorial.TutorialState;
import tutorial.ActiveTutorialState;
import tutorial.InactiveTutorialState;

public final class IsTypeCheckFunction implements Function0 {
    public final int kind;
    public final TutorialState state;

    public IsTypeCheckFunction(TutorialState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        boolean result;
        switch (kind) {
            case 0: {
                result = state instanceof ActiveTutorialState;
                break;
            }
            default: {
                result = state instanceof InactiveTutorialState;
                break;
            }
        }
        return result;
    }
}
