package app.session

import app.functions.Callback1
import app.model4.BaseEventModel

/**
 * Maps a session the schedule updated (visible: in the schedule) to the recommended-sessions row's model. Both of the row's
 * callbacks run the caller's reload: [onTogglePdfRibbon] on add to schedule, [onToggleVideoRibbon]
 * on a click.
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
