/*
 * Action carrying the event to open in the not-registered flow.
 */
package chooseevent

import event.EventUiModel

data class OpenEventNotRegistered(val event: EventUiModel) : ChooseEventAction()
