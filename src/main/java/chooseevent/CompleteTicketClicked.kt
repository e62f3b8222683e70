/*
 * Action holding the URL from a complete-ticket click.
 */
package chooseevent

data class CompleteTicketClicked(val url:String) : ChooseEventAction()
