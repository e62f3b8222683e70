/*
 * One-off screen effect carrying the complete-ticket URL to open.
 */
package chooseevent

data class OpenCompleteTicketLink(val url:String) : ChooseEventEffect()
