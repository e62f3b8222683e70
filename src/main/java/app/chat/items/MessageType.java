/*
 * Lists the chat item kinds, each carrying a fixed integer code, with a Kotlin entries list built
 * once from values().
 */
package app.chat.items;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MessageType {
    TYPE_TEXT_ME(0),
    TYPE_TEXT_OTHER(1),
    TYPE_IMAGE_ME(2),
    TYPE_IMAGE_OTHER(3),
    TYPE_HEADER(4);
    private static final EnumEntries ENTRIES;

    /**
     * Integer code from 0 to 4; with the current declaration order it equals ordinal().
     */
    private final int type;

    static {
        // Built once when the class loads, so getEntries returns the same list on every call.
        ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    private MessageType(int value) {
        type = value;
    }

    public final int getType() {
        return type;
    }
}
