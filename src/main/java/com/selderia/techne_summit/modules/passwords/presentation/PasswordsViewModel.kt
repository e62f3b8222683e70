/*
 * Turns passwords screen events into background work. Submit and Skip each launch their own task,
 * which receives this view model, and every other event is ignored. The state starts as a
 * PasswordsState built from null.
 */
package com.selderia.techne_summit.modules.passwords.presentation

import base.BaseViewModel
import passwordscontract.PasswordsEvent
import passwordscontract.PasswordsState
import passwordsdata.PasswordsRepository
import screens.SkipTask
import screens.SubmitTask
import user.SessionStore
import user.SetUserUseCase
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The repository, use case, session store and device id are public, so the launched tasks, which
 * get this view model, can read them.
 */
class PasswordsViewModel(
    val repository: PasswordsRepository,
    val setUserUseCase: SetUserUseCase,
    val sessionStore: SessionStore,
    val deviceId: String
) : BaseViewModel<PasswordsEvent, PasswordsState>() {
    override fun handleEvent(event: PasswordsEvent) {

        when (event) {
            PasswordsEvent.Submit -> {
                launchCoroutine(
                    EmptyCoroutineContext,
                    SubmitTask(this@PasswordsViewModel, null)
                )
            }

            PasswordsEvent.Skip -> {
                launchCoroutine(
                    EmptyCoroutineContext,
                    SkipTask(this@PasswordsViewModel, null)
                )
            }

            else -> {}
        }
    }

    override fun createInitialState(): PasswordsState {
        return PasswordsState(null)
    }

}
