/*
 * Loads the token list from the view model's token store, returned untyped.
 */
package app.agenda.ui2

suspend fun fetchTokens(sessionsViewModel: SessionsViewModel): Any? =
    sessionsViewModel.tokenStore.loadList()
