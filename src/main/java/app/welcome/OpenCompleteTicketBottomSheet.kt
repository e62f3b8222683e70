/*
 * Topic item event that holds the URL for the complete-ticket bottom sheet.
 */
package app.welcome

data class OpenCompleteTicketBottomSheet(val url: String) : TopicItem() {
}
