/*
 * Handles the welcome screen's events: Done, Skip and Start each map directly to the matching
 * effect, while SetUser trims the entered name and passes it with the code to the set-user use
 * case inside a coroutine. State starts as a default WelcomeState.
 */
package com.selderia.techne_summit.modules.welcome.presentation

import com.selderia.techne_summit.commons.presentation.BaseViewModel
import com.selderia.techne_summit.modules.welcome.domain.SetUserRepository
import com.selderia.techne_summit.modules.welcome.domain.SetUserUseCase
import com.selderia.techne_summit.modules.welcome.presentation.model.WelcomeEffect
import com.selderia.techne_summit.modules.welcome.presentation.model.WelcomeEvent
import com.selderia.techne_summit.modules.welcome.presentation.model.WelcomeState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WelcomeFragmentViewModel @Inject constructor(
    private val userRepository: SetUserRepository,
    private val setUserUseCase: SetUserUseCase,
    private val deviceId: String
) : BaseViewModel<WelcomeEvent, WelcomeState, WelcomeEffect>(){

    override fun createInitialState(): WelcomeState {
        return WelcomeState()
    }

    override fun onEvent(event: WelcomeEvent) {
        when(event){
            WelcomeEvent.Done -> sendEffect(WelcomeEffect.Done)
            is WelcomeEvent.SetUser -> {
                // The safe call keeps a null name as null, so "  abc " becomes "abc", while a name
                // made only of spaces becomes an empty string rather than null.
                val name = event.name?.trim()
                launch { setUser(name, event.code) }
            }

            is WelcomeEvent.Skip -> sendEffect(WelcomeEffect.Skip)
            WelcomeEvent.Start -> sendEffect(WelcomeEffect.Start)
        }
    }

    /**
     * A thin suspend wrapper that lets the use case run inside launch; it returns nothing to the
     * caller.
     */
    private suspend fun setUser(name: String?, code: String){
        setUserUseCase(name, code)
    }
}
