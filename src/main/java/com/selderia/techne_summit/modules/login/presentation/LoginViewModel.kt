package com.selderia.techne_summit.modules.login.presentation

import androidx.lifecycle.viewModelScope
import com.selderia.techne_summit.core.presentation.BaseEvent
import com.selderia.techne_summit.core.presentation.BaseViewModel
import com.selderia.techne_summit.modules.login.presentation.ErrorReporter
import com.selderia.techne_summit.core.presentation.ViewState
import com.selderia.techne_summit.modules.login.domain.SetUserUseCase
import com.selderia.techne_summit.modules.login.domain.AuthRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * [LoginViewModel] handles the events of the login screen.
 */
class LoginViewModel(
    private val setUserUseCase: SetUserUseCase,
    private val authRepository: AuthRepository,
    private val tracker: Tracker,
    private val deviceId: String
) : BaseViewModel() {
    override fun createState(): ViewState = LoginState()

    /**
     * errorHandler maps each failure and posts it to errorChannel; ignoreErrorHandler drops
     * failures silently.
     */
    private val errorHandler = ErrorReporter { postItTo(errorChannel, map(it, true)) }
    private val ignoreErrorHandler = ErrorReporter { }

    /**
     * Handles [BaseEvent] and execute appropriate actions.
     * @param event User triggered event.
     */
    override fun onEvent(event: BaseEvent) {
        // Any event that is not a LoginEvent throws ClassCastException here.
        when (event as LoginEvent) {
            LoginEvent.Back -> {
                navigate { LoginRoute.Back }
            }
            LoginEvent.Close -> {
                navigate { LoginRoute.Dismiss }
            }
            LoginEvent.Submit -> {
                // Loading is shown before the coroutine starts, so it is visible for the whole
                // submit.
                showLoading()
                // A failure thrown by submit reaches errorHandler instead of crashing the scope.
                // Loading is hidden once the submit completes or fails.
                viewModelScope.launch(errorHandler + Dispatchers.Main) {
                    try {
                        authRepository.submit(deviceId)
                    } finally {
                        hideLoading()
                    }
                }
            }
        }
    }
}
