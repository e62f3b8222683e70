/*
 * Toast2 subclass with one shared instance, pageFour, built from the info actions. It uses
 * Side.Left, the float -20 and SwipeCallback(3, 0, null) as its swipe handler, and has no action.
 */
package app.pages;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import app.swipe.Side;

import java.util.List;

public final class PageFour extends Toast2 {
    public static final PageFour pageFour;

    static {
        // PageTwo mirrors these values with Side.Right, 20 and SwipeCallback(3, 1, null).
        Side side = Side.Left;
        SwipeCallback swipeCallback = new SwipeCallback(3, 0, null);
        pageFour = new PageFour(Toast2.Companion.getInfoActions(), side, -20.0f, swipeCallback, null, 128);
    }

    public PageFour(List list, Side side, float f, Function3 swipeHandler, Function0 action, int i) {
        super(list, side, f, swipeHandler, action, i);
    }

    /**
     * Equality is by type alone, consistent with the constant hash and fixed toString.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof PageFour;
    }

    @Override
    public final int hashCode() {
        return 760909703;
    }

    @Override
    public final String toString() {
        return "PageFour";
    }
}
