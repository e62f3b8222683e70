package chooseevent

import event.EventUiModel

/**
 * Equality still compares only the event, as in any data class.
 */
data class OpenEventNotRegisteredSideEffect(val event: EventUiModel) : ChooseEventEffect() {
    // Prints under the same label as the matching action
    override fun toString() = "OpenEventNotRegistered(event=$event)"
}
