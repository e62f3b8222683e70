/*
 * Topic item event whose booking reference and scan URL both default to null.
 */
package app.welcome

data class EnterTicketClicked(val bookingReference: String? = null, val scanUrl: String? = null) : TopicItem() {
}
