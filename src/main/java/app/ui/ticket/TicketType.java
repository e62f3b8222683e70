/*
 * Lists two ticket kinds, Personal and Ticket, and serves them in declaration order from one
 * EnumEntries built once when the class loads.
 */
package app.ui.ticket;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TicketType {
    Personal,
    Ticket;

    private static final EnumEntries<TicketType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TicketType> getEntries() {
        return $ENTRIES;
    }
}
