package directory

import app.ui.event.SessionEvent
import selection.SelectableItem

/**
 * The member profile's actions: show interest in a member and skip a member (by member id), the
 * screen's events, and an updated item to show.
 */
data class ActionsUiModel(
    val onShowInterest: (Int) -> Unit,
    val onSkip: (Int) -> Unit,
    val onEvent: (SessionEvent) -> Unit,
    val onItemUpdated: (SelectableItem) -> Unit,
)
