package app.scroll

/** A screen element whose alpha a ticket entry screen sets and reads (app/ui2/TicketEntryScreen.kt). */
interface AlphaTarget
