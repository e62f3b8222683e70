package app.timeline.mapper

import app.model4.BaseEventModel
import app.ui.reformatDate
import dates.DateFormatType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import timeline.TimeLineUiModel

/**
 * A day's time line: one entry per start time of the sessions, in their order; an entry has passed
 * when all its sessions have ended.
 */
fun Flow<BaseEventModel>.toTimeLineItems(): Flow<TimeLineUiModel> = flow {
    toList().groupBy { it.subtitle.orEmpty() }.entries.forEachIndexed { index, (start, sessions) ->
        emit(
            TimeLineUiModel(
                id = index,
                time = reformatDate(start, DateFormatType.DATE_INPUT2, DateFormatType.HOUR_MINUTES_12_FORMAT),
                hasPassed = sessions.all { it.enabled == true },
                timeStamp = start
            )
        )
    }
}
