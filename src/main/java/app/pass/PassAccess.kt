package app.pass

/** A filter option as the pass-access rows show it (the rows' callers pass FilterOptionsUIModel). */
typealias PassAccess = filter.FilterOptionsUIModel
