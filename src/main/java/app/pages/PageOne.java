/*
 * Toast2 subclass with one shared instance, pageOne, built from the sample messages. It has no
 * side, the float 0 and no swipe handler, and uses IndexedAction(6) as its action.
 */
package app.pages;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import app.lambdas.IndexedAction;

import app.swipe.Side;

import java.util.List;

public final class PageOne extends Toast2 {
    public static final PageOne pageOne;

    static {
        IndexedAction action = new IndexedAction(6);
        pageOne = new PageOne(Toast2.Companion.getSampleMessages(), null, 0.0f, null, action, 126);
    }

    public PageOne(List list, Side side, float f, Function3 swipeHandler, Function0 action, int i) {
        super(list, side, f, swipeHandler, action, i);
    }

    /**
     * Equality is by type alone, consistent with the constant hash, so every PageOne equals every
     * other.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof PageOne;
    }

    @Override
    public final int hashCode() {
        return 440196069;
    }

    @Override
    public final String toString() {
        return "PageOne";
    }
}
