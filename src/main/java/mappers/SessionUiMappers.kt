package mappers

import app.model4.BaseEventModel
import app.session.SessionUIModel
import app.session.SpanStyleMerger

/** A session row back in the schedule's session form (in the schedule: visible). */
fun SessionUIModel.toDataModel(): BaseEventModel =
    BaseEventModel(id, title, null, type, addedToSchedule, null, venue, dateTimeStamp, null, url, null, null, null, null, null, 0)

/** A schedule session as a row: [onAddToSchedule] on add to schedule, [onClick] on a click. */
fun BaseEventModel.toUiModel(onAddToSchedule: () -> Unit, onClick: () -> Unit): SessionUIModel =
    SpanStyleMerger.merge(this, onAddToSchedule, onClick)
