package app.directory.intent

import app.mvi.NavigationMarker

/**
 * What the directory screen sends its view model; the data classes beside this file are the
 * intents that carry a member, a filter or a search text.
 */
sealed class DirectoryIntent : NavigationMarker {
    object Init : DirectoryIntent()
    object RefreshList : DirectoryIntent()
    object HideActionRow : DirectoryIntent()
    object BackClicked : DirectoryIntent()
    data class QueryTextChanged(val query: String) : DirectoryIntent()
}
