/*
 * Derives one value from a SnapshotStateList of SessionDayModel on each invoke: whether any day is
 * checked, whether the list has items, or how many items it holds.
 */
package app.flow3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.session.SessionDayModel;


import androidx.compose.runtime.snapshots.SnapshotStateList;

/**
 * The result type depends on kind: kinds 0 and 1 give a Boolean, and other values give an Integer
 * (the session list's kinds 2 and 3 are SessionListStateFunction's). Callers must cast to match.
 */
public final class ListStateFunction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final SnapshotStateList items;

    public ListStateFunction(SnapshotStateList items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                SnapshotStateList source = this.items;
                int count = 0;
                // A null list counts as zero checked days and gives false. The filtered copy is
                // built only to be counted, so a single checked element makes the result true.
                if (source != null) {
                    List selected = new ArrayList();
                    Iterator iterator = source.iterator();
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        SessionDayModel day = (SessionDayModel) element;
                        if (day.isChecked()) {
                            selected.add(element);
                        }
                    }
                    count = selected.size();
                }
                return count > 0;
            }
            case 1: {
                // Kind 1 and the default read the list without a null check, so both require a
                // non-null list.
                return !items.isEmpty();
            }
            default: {
                return this.items.size();
            }
        }
    }
}
