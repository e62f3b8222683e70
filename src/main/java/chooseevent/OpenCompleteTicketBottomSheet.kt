/*
 * Action asking to open the complete-ticket bottom sheet for an event.
 */
package chooseevent

import event.EventUiModel

data class OpenCompleteTicketBottomSheet(val event: EventUiModel) : ChooseEventAction()
