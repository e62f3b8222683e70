package app.ui.ticket;

import app.ui.ScreenContentKt;

public enum TicketType {
    Personal,
    Ticket;

    /**
     * Built once at class initialisation, in declaration order: Personal, then Ticket.
     */
    private static final Bj.a_2 $ENTRIES = ScreenContentKt.enumEntries(values());

    public static Bj.a_2 getEntries() {
        // Returns the same instance on every call.
        return $ENTRIES;
    }
}
