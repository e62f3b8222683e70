package app.ui

import app.functions.Callback1
import app.model4.BaseEventModel
import app.session.SessionUIModel
import dates.DateFormatType

/**
 * A session of the agenda as its list row: the add-to-schedule button runs [onAddToSchedule], a
 * click on the row [onExpand]; both get the session.
 */
fun BaseEventModel.toUiModel(onAddToSchedule: ((BaseEventModel) -> Unit)?, onExpand: ((BaseEventModel) -> Unit)?): SessionUIModel =
    SessionUIModel(
        id = id,
        title = name.orEmpty(),
        speakersImages = emptyList(),
        dateTime = subtitle.orEmpty(),
        date = url.orEmpty(),
        time = reformatDate(subtitle, DateFormatType.DATE_INPUT2, DateFormatType.HOUR_MINUTES_12_FORMAT),
        type = type,
        addedToSchedule = visible ?: false,
        toggleAddToSchedule = Callback1 { onAddToSchedule?.invoke(this) },
        onClick = Callback1 { onExpand?.invoke(this) },
        venue = description.orEmpty(),
        dateTimeStamp = subtitle,
        hasPassed = enabled,
        isRestricted = featured ?: false,
        url = thumbnailUrl,
    )
