/*
 * Welcome action that holds the URL of the complete-ticket link.
 */
package app.welcome

data class OpenCompleteTicketLink(val url: String) : WelcomeAction() {
}
