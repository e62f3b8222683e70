/*
 * Computes a ColorValue from three observed states, choosing between Unspecified and two Alignment
 * colors. which, the last constructor argument, picks one of three rule sets.
 */
package app.content;

import app.chat.spacing.Alignment;
import app.functions.NoArgAction;
import graphics.ColorValue;
import runtime.MutableState;

public final class ColorSupplier implements NoArgAction {
    public final int which;

    public final MutableState firstState;

    public final MutableState secondState;

    public final MutableState thirdState;

    public ColorSupplier(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.which = i;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
    }

    @Override // app.functions.NoArgAction
    public final Object invoke() {
        int i = this.which;
        MutableState mutableState = this.firstState;
        MutableState mutableState2 = this.secondState;
        MutableState mutableState3 = this.thirdState;
        switch (i) {
            case 0:
                // Gives Unspecified when firstState is false and secondState is true. Otherwise
                // thirdState picks medium when true and large when false. For example, false, true
                // and anything gives Unspecified, while true, false, true gives medium.
                return new ColorValue(!((Boolean) mutableState.getValue()).booleanValue() && ((Boolean) mutableState2.getValue()).booleanValue() ? ColorValue.Unspecified : ((Boolean) mutableState3.getValue()).booleanValue() ? Alignment.medium : Alignment.large);
            case 1:
                // Same rule, except that the first test is whether firstState holds an empty
                // CharSequence rather than a false Boolean.
                return new ColorValue(((CharSequence) mutableState.getValue()).length() == 0 && ((Boolean) mutableState2.getValue()).booleanValue() ? ColorValue.Unspecified : ((Boolean) mutableState3.getValue()).booleanValue() ? Alignment.medium : Alignment.large);
            default:
                // Same test as case 0, but thirdState picks small or medium instead.
                return new ColorValue(!((Boolean) mutableState.getValue()).booleanValue() && ((Boolean) mutableState2.getValue()).booleanValue() ? ColorValue.Unspecified : ((Boolean) mutableState3.getValue()).booleanValue() ? Alignment.small : Alignment.medium);
        }
    }
}
