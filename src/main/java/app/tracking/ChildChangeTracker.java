/*
 * Accumulates child changes per child key and merges each new change with the one already
 * recorded, so the map always holds one net change per key. The track method accepts only
 * CHILD_ADDED, CHILD_CHANGED and CHILD_REMOVED and rejects the RESERVED key. The int constructor
 * produces an empty map, and the set constructor maps each wrapper to its listener instead.
 */
package app.tracking;

import changes.ChangeType;
import changes.StyleBase;

import nodes.ChildKey;
import nodes.Snapshot;

import java.util.HashMap;
import java.util.Set;

import checks.Assertions;

public final class ChildChangeTracker {

    /**
     * Within track, maps each child key to its latest merged StyleBase change.
     */
    public final HashMap listeners;

    /**
     * Each branch leaves listeners as a new empty map, whatever the variant.
     */
    public ChildChangeTracker(int variant) {
        switch (variant) {
            case 2:
                this.listeners = new HashMap<>();
                new HashMap<>();
                return;
            case 3:
                this.listeners = new HashMap<>();
                return;
            case 4:
                this.listeners = new HashMap<>();
                return;
            default:
                this.listeners = new HashMap<>();
                return;
        }
    }

    public ChildChangeTracker(Set<ListenerWrapper> listenerWrappers) {
        this.listeners = new HashMap<>();

        for (ListenerWrapper listenerWrapper : listenerWrappers) {
            // A duplicate wrapper that is equal to one already added overwrites that earlier
            // entry.
            listeners.put(listenerWrapper, listenerWrapper.listener);
        }
    }

    public void track(StyleBase change) {
        ChangeType type = change.type;
        Snapshot snapshot = change.snapshot;
        ChildKey childKey = change.childKey;
        Assertions.assertWithMessage("Only child changes supported for tracking", type == ChangeType.CHILD_ADDED || type == ChangeType.CHILD_CHANGED || type == ChangeType.CHILD_REMOVED);
        Assertions.assertTrue(!childKey.equals(ChildKey.RESERVED));
        // The first change for a key is stored as-is; later ones merge with it as shown below.
        if (listeners.containsKey(childKey)) {
            StyleBase lastChange = (StyleBase) listeners.get(childKey);
            ChangeType lastType = lastChange.type;
            Snapshot oldSnapshot = lastChange.oldSnapshot;
            if (type == ChangeType.CHILD_ADDED && lastType == ChangeType.CHILD_REMOVED) {
                // A remove followed by an add nets to a change, from the removed snapshot to the
                // new one.
                listeners.put(childKey, new StyleBase(ChangeType.CHILD_CHANGED, snapshot, childKey, lastChange.snapshot));
            } else if (type == ChangeType.CHILD_REMOVED && lastType == ChangeType.CHILD_ADDED) {
                // An add followed by a remove cancels out, so the key is left with no entry.
                listeners.remove(childKey);
            } else if (type == ChangeType.CHILD_REMOVED && lastType == ChangeType.CHILD_CHANGED) {
                // A change followed by a remove becomes a remove that carries the snapshot from
                // before the first change.
                listeners.put(childKey, new StyleBase(ChangeType.CHILD_REMOVED, oldSnapshot, childKey, null));
            } else if (type == ChangeType.CHILD_CHANGED && lastType == ChangeType.CHILD_ADDED) {
                // A child that is added and then changed still counts as added, now with the
                // latest snapshot.
                listeners.put(childKey, new StyleBase(ChangeType.CHILD_ADDED, snapshot, childKey, null));
            } else if (type == ChangeType.CHILD_CHANGED && lastType == ChangeType.CHILD_CHANGED) {
                // Repeated changes keep the first old snapshot and the newest snapshot, so only
                // the net difference remains.
                listeners.put(childKey, new StyleBase(ChangeType.CHILD_CHANGED, snapshot, childKey, oldSnapshot));
            } else {
                // Any other pair, such as an add after an add or a remove after a remove, cannot
                // be merged.
                throw new IllegalStateException("Illegal combination of changes: " + change + " occurred after " + lastChange);
            }
        } else {
            listeners.put(childKey, change);
        }
    }
}
