/*
 * Toast2 subclass with one shared instance, pageFive, built from the neutral actions with no side,
 * the float 0, no swipe handler and no action.
 */
package app.pages;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import app.swipe.Side;

import java.util.List;

public final class PageFive extends Toast2 {
    public static final PageFive pageFive = new PageFive(Toast2.Companion.getNeutralActions(), null, 0.0F, null, null, 246);

    public PageFive(List list, Side side, float f, Function3 swipeHandler, Function0 action, int i) {
        super(list, side, f, swipeHandler, action, i);
    }

    /**
     * Equality is by type alone, and hashCode returns a constant, so any two PageFive objects are
     * equal and hash alike.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof PageFive;
    }

    @Override
    public final int hashCode() {
        return 760903955;
    }

    @Override
    public final String toString() {
        return "PageFive";
    }
}
