/*
 * Screen action carrying the event chosen to get started with.
 */
package chooseevent

import event.EventUiModel

data class GetStartedClicked(val event: EventUiModel) : ChooseEventAction()
