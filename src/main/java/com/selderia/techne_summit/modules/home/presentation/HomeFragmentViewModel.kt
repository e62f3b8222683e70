/*
 * Holds the home fragment's state and loads the current user's id once, as soon as the view model
 * is created. The id is kept in cachedUserId. Incoming events are accepted but do nothing.
 */
package com.selderia.techne_summit.modules.home.presentation

import base.BaseViewModel
import homemodel.HomeFragmentEvent
import homemodel.HomeFragmentState
import kotlin.coroutines.EmptyCoroutineContext
import repository.UserRepository
import result.requireData
import userdomain.GetUserUseCase

class HomeFragmentViewModel(
    val userRepository: UserRepository,
    val getUserUseCase: GetUserUseCase
) :
    BaseViewModel<HomeFragmentState, HomeFragmentEvent>() {

    /**
     * Stays null until the fetch started in init has finished.
     */
    var cachedUserId: Long? = null

    override fun createInitialState(): HomeFragmentState {
        return HomeFragmentState(0)
    }

    override fun onEvent(event: HomeFragmentEvent) {
        when (event) {
            else -> Unit
        }
    }

    /**
     * The fetch starts during construction, so code that reads cachedUserId early can still see
     * null.
     */
    init {
        launchCoroutine(EmptyCoroutineContext) {
            fetchUserId()
        }
    }

    private suspend fun HomeFragmentViewModel.fetchUserId() {
        val response = getUserUseCase()
        // Stores the id of the data carried in the user response.
        cachedUserId = response.requireData().id
    }


}
