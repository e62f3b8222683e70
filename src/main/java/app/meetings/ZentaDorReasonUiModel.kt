package app.meetings

/** The importers' spelling of [ZentaDorReasonUIModel]. */
typealias ZentaDorReasonUiModel = ZentaDorReasonUIModel
