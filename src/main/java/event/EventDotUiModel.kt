package event

/** One dot of the event pager; [active] marks the current page. */
data class EventDotUiModel(val id: Int, val active: Boolean)
