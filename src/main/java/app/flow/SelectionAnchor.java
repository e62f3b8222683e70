/*
 * Enumerates the three horizontal anchors a selection handle can use; entries exposes the
 * constants as one cached EnumEntries list.
 */
package app.flow;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum SelectionAnchor {
    Left,
    Middle,
    Right;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
