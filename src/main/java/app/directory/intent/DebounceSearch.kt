/*
 * Directory intent that carries a single search name string.
 */
package app.directory.intent

data class DebounceSearch(
    val searchName: String
) : DirectoryIntent()
