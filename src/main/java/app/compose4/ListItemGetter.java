/*
 * Reads the item under a lazy list's current scroll index, so callers can ask which element of a
 * fixed list is in view.
 */
package app.compose4;

import app.functions.NoArgAction;

import java.util.List;

import kotlin.collections.CollectionsKt;

import lazylist.ListState;

import runtime.IntState;

public final class ListItemGetter implements NoArgAction {
    public final int variant;
    public final List<?> items;
    public final ListState state;

    public ListItemGetter(List list, ListState listState, int variant) {
        this.variant = variant;
        this.items = list;
        this.state = listState;
    }

    // Returns the item at the list's current index, or null when it is out of range.
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The index comes from the scroll position's index state. getOrNull returns null
                // for an index below zero or at or past the size, for example index 5 on a
                // five-item list.
                int index = ((IntState) this.state.scrollPosition.indexState).getIntValue();
                return CollectionsKt.getOrNull(this.items, index);
            default:
                int currentIndex = ((IntState) this.state.scrollPosition.indexState).getIntValue();
                return CollectionsKt.getOrNull(this.items, currentIndex);
        }
    }
}
