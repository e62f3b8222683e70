/*
 * Drives the notifications list: on creation it asks the repository to load and refreshes the
 * stored user from the server, then turns screen events into repository calls or back navigation.
 */
package com.selderia.techne_summit.modules.notification.presentation

import android.app.Application

class NotificationsListViewModel(
    private val repository: NotificationsRepository,
    private val sessionManager: SessionManager,
    private val getUserUseCase: GetUserUseCase,
    private val setUserUseCase: SetUserUseCase,
    application: Application
) : BaseViewModel<NotificationsState, NotificationsEvent, NotificationsDestination, Any>() {

    init {
        repository.load()
        launch {
            // A null result from the server leaves the stored user unchanged.
            getUserUseCase.getUserFromServer()?.let {
                setUserUseCase.setUser(it)
            }
        }

    }

    override fun onEvent(event: NotificationsEvent) {
        when (event) {
            is NotificationsEvent.Open -> launch { repository.openNotification(event.item, event.id) }
            NotificationsEvent.Back -> navigate(NotificationsDestination.Back)
        }
    }
}
