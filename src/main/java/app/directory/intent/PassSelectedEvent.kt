package app.directory.intent

/**
 * Intent carrying the id of the filter tab that was selected.
 */
data class PassSelectedEvent(
    val id: Int
) : DirectoryIntent()
