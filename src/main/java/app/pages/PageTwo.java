/*
 * Toast2 subclass with one shared instance, pageTwo, built from the error actions. It uses
 * Side.Right, the float 20 and SwipeCallback(3, 1, null) as its swipe handler, and has no action.
 */
package app.pages;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import app.swipe.Side;

import java.util.List;

public final class PageTwo extends Toast2 {
    public static final PageTwo pageTwo;

    static {
        // Mirrors PageFour, which pairs Side.Left with -20 and a SwipeCallback whose second
        // argument is 0.
        Side side = Side.Right;
        SwipeCallback swipeCallback = new SwipeCallback(3, 1, null);
        pageTwo = new PageTwo(Toast2.Companion.getErrorActions(), side, 20.0f, swipeCallback, null, 128);
    }

    public PageTwo(List list, Side side, float f, Function3 swipeHandler, Function0 action, int i) {
        super(list, side, f, swipeHandler, action, i);
    }

    /**
     * Equality is by type alone, consistent with the constant hash.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof PageTwo;
    }

    @Override
    public final int hashCode() {
        return 440201163;
    }

    @Override
    public final String toString() {
        return "PageTwo";
    }
}
