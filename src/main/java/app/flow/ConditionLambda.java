/*
 * Zero-argument lambda whose kind picks a check on the held source and int value. Kind 0 looks up
 * the layout line holding value. Kind 1 chooses between default selection colors and a password
 * mask. The other kinds test whether an int state, or a list's current index, equals value. Both
 * constructors fill the same three fields and differ only in argument order.
 */
package app.flow;

import input.PasswordMask;
import input.TextSelectionColors;

import kotlin.jvm.functions.Function0;

import lazy.ListState;

import runtime.ComposeState;
import runtime.MutableState;

import textlayout.TextLayout;

public final class ConditionLambda implements Function0 {
    public final int kind;
    public final Object source;
    public final int value;

    public ConditionLambda(int i, ComposeState composeState, int i2) {
        this.kind = i2;
        this.value = i;
        this.source = composeState;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((TextLayout) ((LayoutHolder) this.source).layout).lines.lineForOffset(this.value);
            case 1:
                ComposeState composeState = (MutableState) this.source;
                // Only value 7 with the state false yields a new mask. For example, value 7 with
                // true, or value 3 with either state, returns the defaults.
                if (this.value != 7 || ((Boolean) composeState.getValue()).booleanValue()) {
                    return TextSelectionColors.DEFAULT;
                }
                return new PasswordMask();
            case 2:
                if (this.value == ((Number) ((ComposeState) this.source).getValue()).intValue()) {
                    return true;
                }
                return false;
            default:
                // The list's current index is read through its own state and compared with value.
                if (((Number) ((ListState) this.source).currentIndex.getValue()).intValue() == this.value) {
                    return true;
                }
                return false;
        }
    }

    public ConditionLambda(int i, int i2, Object obj) {
        this.kind = i2;
        this.source = obj;
        this.value = i;
    }
}
