/*
 * Loads and keeps the list of sessions that match the chosen agenda filter. handleEvent turns
 * navigation events into effects and returns early. SetFilterResult, Retry and ShowLoading fall
 * through to reset, which fills the list with eight placeholders; a coroutine then runs
 * FilterUseCase with the stored filter and replaces the placeholders with real items. Each item
 * carries callbacks that send ToggleSession or save the session with its selection flipped, and
 * onSessionUpdated swaps in the matching item when a session changes. Failures reach
 * exceptionHandler, which clears the list and flags the error.
 */
package com.selderia.techne_summit.modules.agenda_filter_results.presentation

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import errorhandling.ErrorHandler
import filterdomain.FilterUseCase
import filtermodel.FilterListItem
import filtermodel.FilterResult
import filterresults.AgendaFilterResultsEffect
import filterresultscontract.BririDexResultsEvent
import filterresultscontract.BririDexResultsState
import javax.inject.Inject
import kotlinx.coroutines.launch
import mvi.UiEvent
import mvi.UiState
import sessionbase.BaseViewModel
import sessiondomain.GetSessionsUpdatesUseCase
import sessionmapper.toFilterSession
import sessionmapper.toSession
import sessionmodel.Session
import sessionuimodel.FilterSessionUiModel

@HiltViewModel
internal class BririDexResultsViewModel @Inject constructor(
    getSessionsUpdates: GetSessionsUpdatesUseCase,
    private val filterUseCase: FilterUseCase?
) : BaseViewModel(getSessionsUpdates) {

    /**
     * Installed on the load coroutine. On any thrown error it ends loading, sets isError and
     * empties the list, so no placeholders stay on screen.
     */
    private val exceptionHandler = ErrorHandler {
        (currentState() as BririDexResultsState?)?.isLoading?.value = false
        (currentState() as BririDexResultsState?)?.isError?.value = true
        (currentState() as BririDexResultsState?)?.sessions?.clear()
    }

    override fun createInitialState(): UiState = BririDexResultsState()

    override fun handleEvent(event: UiEvent) {
        // The unchecked cast throws ClassCastException if any other UiEvent type arrives.
        event as BririDexResultsEvent
        when (event) {

            BririDexResultsEvent.Back -> {
                sendEffect(AgendaFilterResultsEffect.NavigateBack)
                return
            }

            BririDexResultsEvent.Close -> {
                sendEffect(AgendaFilterResultsEffect.Close)
                return
            }

            is BririDexResultsEvent.ToggleSession -> {
                sendEffect(AgendaFilterResultsEffect.ToggleSession(event))
                return
            }

            is BririDexResultsEvent.SetFilterResult -> {
                (currentState() as BririDexResultsState?)?.filterResult?.value = event.result
                    ?: FilterResult()
            }

            // Retry changes no state; it only reaches the reload below.
            BririDexResultsEvent.Retry -> {
            }

            BririDexResultsEvent.ShowLoading -> {
                (currentState() as BririDexResultsState?)?.isLoading?.value = true
            }

            BririDexResultsEvent.Dismiss -> {
                sendEffect(AgendaFilterResultsEffect.OpenFilter)
                return
            }

            else -> return
        }
        // The remaining events reload the filtered sessions
        reset()
        // If filterUseCase is null or returns null, the coroutine exits early and the placeholders
        // from reset stay in the list.
        viewModelScope.launch(exceptionHandler) {
            val result = filterUseCase?.invoke((currentState() as BririDexResultsState?)?.filterResult?.value)
                ?: return@launch
            (currentState() as BririDexResultsState?)?.sessions?.clear()
            (currentState() as BririDexResultsState?)?.sessions?.addAll(
                result.map { session ->
                    FilterListItem.Session(
                        session.toFilterSession({ setEvent(BririDexResultsEvent.ToggleSession(it)) },
                            { saveSession(it.toSession(), !it.isSelected) })
                    )
                })
            (currentState() as BririDexResultsState?)?.isLoading?.value = false
        }
    }

    /**
     * Placeholders carry ids 0 to 7 and three blank speakers. Because onSessionUpdated matches by
     * id, an update for a session with one of these ids replaces the matching placeholder.
     */
    override fun reset() {
        super.reset()
        (currentState() as BririDexResultsState?)?.sessions?.clear()
        // Placeholder items shown while the results load
        (currentState() as BririDexResultsState?)?.sessions?.addAll(
            List(8) { it }
                .map {
                    FilterListItem.Session(
                        FilterSessionUiModel(
                            id = it,
                            speakers = listOf("", "", ""),
                            isPinned = true,
                            track = null,
                            eventStart = null
                        )
                    )
                })
    }

    /**
     * Only an item already in the list is replaced. A session that is not in the list is ignored,
     * and its index is reused so the order is kept.
     */
    override fun onSessionUpdated(session: Session) {
        val sessions = (currentState() as BririDexResultsState?)?.sessions ?: return

        val updatedItem = FilterListItem.Session(
            session.toFilterSession({ setEvent(BririDexResultsEvent.ToggleSession(it)) },
                { saveSession(it.toSession(), !it.isSelected) })
        )

        // Finds the first item whose model id matches, then maps it back to its position. For
        // example, an update for id 12 sitting at index 3 is removed and reinserted at index 3.
        val existingIndex =
            sessions.filterIsInstance<FilterListItem.Session>()
                .find { it.model.id == updatedItem.model.id }
                ?.let { existing ->
                    sessions.indexOf(existing)
                }

        if (existingIndex != null && existingIndex != -1) {
            sessions.removeAt(existingIndex)
            sessions.add(existingIndex, updatedItem)
        }
    }
}
