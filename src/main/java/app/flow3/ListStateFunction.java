package app.flow3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.session.SessionDayModel;

import app.filter.model.SessionUiModel;

import androidx.compose.runtime.snapshots.SnapshotStateList;

/**
 * The result type depends on kind: kinds 0, 1 and 3 give a Boolean, and kinds 2 and other values
 * give an Integer. Callers must cast to match the kind they built.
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
                // True when at least one day is checked. A null list gives false.
                SnapshotStateList source = this.items;
                int count = 0;
                if (source != null) {
                    List selected = new ArrayList();
                    Iterator iterator = source.iterator();
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        SessionDayModel day = (SessionDayModel) element;
                        if (day.checked) {
                            selected.add(element);
                        }
                    }
                    count = selected.size();
                }
                return count > 0;
            }
            case 1: {
                return !items.isEmpty();
            }
            case 2: {
                // Counts only SessionUiModel elements and skips everything else. A null list gives
                // 0.
                SnapshotStateList source = this.items;
                int count = 0;
                if (source != null) {
                    List sessions = new ArrayList();
                    Iterator iterator = source.iterator();
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        if (element instanceof SessionUiModel) {
                            sessions.add(element);
                        }
                    }
                    count = sessions.size();
                }
                return count;
            }
            case 3: {
                // A null or empty list gives false.
                SnapshotStateList source = this.items;
                boolean enabled = false;
                if (source != null && !source.isEmpty()) {
                    List<SessionUiModel> list = new ArrayList<>();
                    for (Object element : source) {
                        if (element instanceof SessionUiModel) {
                            list.add((SessionUiModel) element);
                        }
                    }
                    // Reads the flag of the first session in the list
                    if (list.get(0).data.enabled) {
                        enabled = true;
                    }
                }
                return enabled;
            }
            default: {
                // Counts every element, not only sessions.
                return this.items.size();
            }
        }
    }
}
