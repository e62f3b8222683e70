/*
 * Swipe side values None, Left and Right, with their entries list built once from values().
 */
package app.swipe;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Side {
    None,
    Left,
    Right;

    private static final EnumEntries<Side> entries = EnumEntriesKt.enumEntries(Side.values());

    public static EnumEntries<Side> getEntries() {
        return entries;
    }
}
