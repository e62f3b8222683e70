package app.session

import app.functions.Callback1
import app.model4.BaseEventModel

/**
 * Maps a schedule session (visible: in the user's schedule) to the recommended-sessions row's
 * model: the row's add-to-schedule runs [onTogglePdfRibbon], a click on it [onToggleVideoRibbon].
 */
object SpanStyleMerger {
    fun merge(
        previous: BaseEventModel,
        onTogglePdfRibbon: () -> Unit,
        onToggleVideoRibbon: () -> Unit,
    ): SessionUIModel = SessionUIModel(
        id = previous.id,
        title = previous.name.orEmpty(),
        speakersImages = emptyList(),
        type = previous.type,
        addedToSchedule = previous.visible ?: false,
        toggleAddToSchedule = Callback1 { onTogglePdfRibbon() },
        onClick = Callback1 { onToggleVideoRibbon() },
        url = previous.url,
    )
}
