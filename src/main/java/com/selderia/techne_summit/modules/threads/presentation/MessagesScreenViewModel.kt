/*
 * Keeps the screen's list of chat threads for the current user and turns thread clicks into
 * navigation effects. At start it fills the state with ten placeholder threads, loads the user id,
 * then fetches real threads. Searches reach getMyThreads directly or through a debouncer. Each
 * fetch runs inside a task runner, puts the placeholders back, maps the responses and replaces the
 * state's thread list. Fetches depend on call order: getMyThreads does nothing until currentUserId
 * is set.
 */
package com.selderia.techne_summit.modules.threads.presentation

import android.app.Application
import android.util.Log
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import contract.MessagesEffect
import contract.MessagesEvent
import contract.MessagesState
import image.ImageSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import mapper.mapUser
import mapping.fromResponse
import model.ChatThread
import model.ChatUser
import repository.ThreadsRepository
import response.ThreadSummaryResponse
import runner.TaskRunner
import usecase.GetUserUseCase
import util.debounce
import kotlin.coroutines.EmptyCoroutineContext

class MessagesScreenViewModel(
    private val repository: ThreadsRepository,
    private val getUserUseCase: GetUserUseCase,
    private val application: Application
) : BaseViewModel<MessagesEvent, MessagesState, MessagesEffect>() {
    /**
     * Query-change events go through this wrapper, while explicit OnSearch events call
     * getMyThreads directly.
     */
    private val searchDebouncer = debounce(viewModelScope) { searchingString: String -> getMyThreads(searchingString) }
    /**
     * Every fetch in getMyThreads runs inside this runner's runTask.
     */
    private val loadLock = TaskRunner<Unit>()

    init {
        launch(EmptyCoroutineContext) {
        }
    }

    override fun handleEvent(event: MessagesEvent) {
        when (event) {
            is MessagesEvent.OnThreadClicked -> sendEffect { MessagesEffect.NavigateToChat(event.threadId) }
            is MessagesEvent.OnSearch -> getMyThreads(event.query)
            is MessagesEvent.OnSearchQueryChanged -> searchDebouncer(event.query)
        }
    }

    /**
     * Stays null until loadCurrentUserId returns, so any search made before then is dropped.
     */
    private var currentUserId: Long? = null
    private suspend fun loadCurrentUserId() {
        val user = getUserUseCase()
        currentUserId = mapUser(user).id

    }

    init {
        //Initial call for placeholder
        launch(EmptyCoroutineContext) {
            // Placeholders come first so the list has rows, and the user id must be loaded before
            // getMyThreads or the fetch is skipped.
            loadPlaceholderThreads()
            loadCurrentUserId()
            getMyThreads(null)
        }
    }

    /**
     * Clears the thread list and adds ten placeholder threads; index 3, for example, gives thread
     * id "3" and user id 3. Nothing happens if the state or its thread list is null.
     */
    private fun loadPlaceholderThreads() {
        (currentState() as MessagesState?)?.let {
            it.threads?.clear()
        }
        (currentState() as MessagesState?)?.let {
            it.threads?.addAll((0..9).map {
                ChatThread(
                    id = it.toLong().toString(),
                    user = ChatUser(
                        id = it.toLong(),
                        imageFront = ImageSource.Empty,
                        isPlaceholder = true
                    ), isPlaceholder = true
                )
            })
        }
    }

    override fun createInitialState(): MessagesState {
        return MessagesState(null)
    }

    fun getMyThreads(query: String?) {
        currentUserId?.let {
            viewModelScope.launch {
                loadLock.runTask {
                    loadPlaceholderThreads()

                    // On failure the error is only logged and nothing is emitted, so collect never
                    // runs: the placeholders stay and isLoading is left unchanged.
                    repository.threadsApi.fetchThreads(
                        query,
                        it
                    ).transform { result: Result<List<ThreadSummaryResponse>> ->
                        result.fold(
                            onSuccess = { threads ->
                                emit(threads.map {
                                    // Each mapped thread's click callback dispatches
                                    // OnThreadClicked, which handleEvent turns into a
                                    // NavigateToChat effect.
                                    fromResponse(it, onChatClicked = { threadId ->
                                        dispatch(MessagesEvent.OnThreadClicked(threadId))
                                    })
                                })
                            },
                            onFailure = {
                                Log.d("Test_Messages", "getMessages: $it")
                            }
                        )
                    }.flowOn(Dispatchers.IO).collect { threads ->
                        (currentState() as MessagesState?)?.isLoading?.value = false
                        (currentState() as MessagesState?)?.threads?.clear()
                        (currentState() as MessagesState?)?.threads?.addAll(
                            threads
                        )
                    }
                }
            }
        }
    }
}
