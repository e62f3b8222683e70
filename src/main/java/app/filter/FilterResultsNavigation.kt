package app.filter

/** Where the filter results screen goes. */
sealed interface FilterResultsNavigation {
    /** Leaves the results (back, close). */
    object Back : FilterResultsNavigation

    /** Back to the filter options, to change the filter. */
    object EditFilter : FilterResultsNavigation

    /** A session's details. */
    class OpenSession(val sessionId: Int) : FilterResultsNavigation
}
