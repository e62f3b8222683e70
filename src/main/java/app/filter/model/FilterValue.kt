package app.filter.model

/** Base of the filter results' row models (SessionUiModel). */
abstract class FilterValue
