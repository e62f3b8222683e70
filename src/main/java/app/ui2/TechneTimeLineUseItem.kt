package app.ui2

/** The agenda body's time line entry: the view state's time line model. */
typealias TechneTimeLineUseItem = timeline.TimeLineUiModel
