/*
 * Toast2 subclass with one shared instance, pageThree, built from the warning actions. It has no
 * side, the float 0 and no swipe handler, and uses IndexedAction(7) as its action.
 */
package app.pages;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import app.lambdas.IndexedAction;

import app.swipe.Side;

import java.util.List;

public final class PageThree extends Toast2 {
    public static final PageThree pageThree;

    static {
        IndexedAction action = new IndexedAction(7);
        pageThree = new PageThree(Toast2.Companion.getWarningActions(), null, 0.0f, null, action, 126);
    }

    public PageThree(List list, Side side, float f, Function3 swipeHandler, Function0 action, int i) {
        super(list, side, f, swipeHandler, action, i);
    }

    /**
     * Equality is by type alone, matching the constant hashCode, so all PageThree objects are
     * interchangeable as keys.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof PageThree;
    }

    @Override
    public final int hashCode() {
        return 2126081885;
    }

    @Override
    public final String toString() {
        return "PageThree";
    }
}
