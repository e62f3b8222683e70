package cardbadge

/** A badge a card may show over its picture: its text. */
data class CardBadge(val text: String)
