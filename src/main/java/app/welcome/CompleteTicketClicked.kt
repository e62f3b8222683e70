/*
 * Topic item event that carries the URL for completing a ticket.
 */
package app.welcome

data class CompleteTicketClicked(val url: String) : TopicItem() {
}
