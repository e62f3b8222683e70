package app.ui

import app.model4.BaseEventModel
import app.session.SessionUIModel
import mappers.toDataModel as toScheduleModel
import mappers.toUiModel as toScheduleRow

/** A recommended session as a row: [onClick] gets the session's id, [onToggle] the row. */
fun BaseEventModel.toRecommendedRow(onClick: (Any?) -> Unit, onToggle: (Any?) -> Unit): SessionUIModel {
    lateinit var row: SessionUIModel
    row = toScheduleRow({ onToggle(row) }, { onClick(id) })
    return row
}

/** A session row back in the schedule's session form, for the schedule toggle. */
fun SessionUIModel.toDataModel(): BaseEventModel = toScheduleModel()
