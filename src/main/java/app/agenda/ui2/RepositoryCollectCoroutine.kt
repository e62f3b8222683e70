/*
 * Loads items through the view model's web socket client, returned untyped.
 */
package app.agenda.ui2

suspend fun collectRepository(sessionsViewModel: SessionsViewModel): Any? =
    sessionsViewModel.webSocketClient.loadItems()
