package app.flow3;

import java.util.ArrayList;
import java.util.List;
import app.filter.model.SessionUiModel;
import androidx.compose.runtime.snapshots.SnapshotStateList;

/**
 * The session list's cases moved out of ListStateFunction (the filter options use kinds 0 and 1):
 * kind 2 gives the number of sessions as an Integer, kind 3 a Boolean, any other kind the size.
 */
public final class SessionListStateFunction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final SnapshotStateList items;

    public SessionListStateFunction(SnapshotStateList items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 2: {
                // Counts only SessionUiModel elements and skips everything else. A null list gives
                // 0.
                SnapshotStateList source = this.items;
                int count = 0;
                if (source != null) {
                    List sessions = new ArrayList();
                    java.util.Iterator iterator = source.iterator();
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
                    if (!list.isEmpty() && list.get(0).getData().getShowShimmer()) {
                        enabled = true;
                    }
                }
                return enabled;
            }
            default: {
                return this.items.size();
            }
        }
    }
}
