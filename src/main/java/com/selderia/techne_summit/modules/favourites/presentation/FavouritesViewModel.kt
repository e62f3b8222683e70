/*
 * Turns favourites UI events into changes to two places: the session rows in listState, and the
 * pass access tabs, loading flag and error flag in FavouritesState. Only one session row is kept
 * selected: selecting a row first deselects the previous one, and clicks or an explicit clear
 * deselect it. loadFavourites fetches the pass accesses and wires each one to send
 * OnPassAccessSelected back into onEvent. Choosing a pass access moves the selected flag, stores
 * it in state and pushes it into listState through syncSelectedItem. Load failures go through
 * errorHandler.
 */
package com.selderia.techne_summit.modules.favourites.presentation

import analytics.EventTracker
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.ExceptionHandler
import basecontract.BaseEvent
import basecontract.BaseState
import baseitems.BaseItem
import favouritescontract.FavouritesEvent
import favouritescontract.FavouritesState
import favouritesdata.FavouritesRepository
import favouritesdomain.GetFavouritesUpdates
import favouriteslist.FavouritesListState
import favouritesui.GoBack
import favouritesui.OpenSession
import kotlinx.coroutines.launch
import listactions.ListAction
import passes.PassAccessUiModel
import passmappers.toPassAccessUiModel
import sessionmappers.toListItem
import sessionmodels.Session
import sessions.SessionListItem
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Session rows live in the injected listState, while pass access tabs and loading and error flags
 * live in FavouritesState.
 */
class FavouritesViewModel(
    getFavouritesUpdates: GetFavouritesUpdates,
    val repository: FavouritesRepository,
    val listState: FavouritesListState,
    val tracker: EventTracker,
) : BaseViewModel(getFavouritesUpdates) {

    override fun createInitialState(): BaseState = FavouritesState(null)

    override fun onEvent(event: BaseEvent) {
        // Any event that is not a FavouritesEvent throws a ClassCastException here.
        when (val castedEvent = (event as FavouritesEvent)) {
            FavouritesEvent.OnBackClicked -> sendEffect(GoBack)
            is FavouritesEvent.OnSessionClicked -> {
                clearSelection()
                sendEffect(OpenSession(castedEvent))
            }
            is FavouritesEvent.OnSessionSelectionChanged -> {
                val index = castedEvent.index
                val isSelected = castedEvent.isSelected

                // Keeps a single selection. For example, with row 2 selected, selecting row 5
                // first updates row 2 to unselected and then row 5 to selected. Re-selecting the
                // same index skips the deselect.
                if (isSelected) {
                    val prevSelectedItemIndex = listState.items().indexOfFirst { it.isSelected() }
                    val prevSelectedItem = listState.items().firstOrNull { it.isSelected() }

                    if (prevSelectedItemIndex >= 0 && prevSelectedItemIndex != index && prevSelectedItem != null) {
                        listState.setItem(
                            ListAction.ItemAction.Update(),
                            SessionListItem.withSelection(prevSelectedItem, false),
                            prevSelectedItemIndex,
                        )
                    }
                }

                // An out-of-range index gives null and the event is ignored. If withSelection
                // returns null, nothing is updated either.
                val poll = listState.items().getOrNull(index)
                poll?.let {
                    val updated = SessionListItem.withSelection(it, isSelected = isSelected)
                    if (updated != null) {
                        listState.setItem(ListAction.ItemAction.Update(), updated, index)
                    }
                }
            }
            // Restores the same five loading placeholders used on first load and clears the error
            // before loading again.
            FavouritesEvent.OnRetryClicked -> {
                (currentState() as FavouritesState?)?.isLoading?.value = true
                (currentState() as FavouritesState?)?.isError?.value = false
                (currentState() as FavouritesState?)?.passAccesses?.clear()
                (currentState() as FavouritesState?)?.passAccesses?.addAll(
                    List(5) { PassAccessUiModel(id = it, likesCount = it, isLoading = true) }
                )
                listState.refresh()
                viewModelScope.launch(errorHandler) {
                    loadFavourites(viewModel = this@FavouritesViewModel)
                    // A failed load ends loading in errorHandler instead.
                    (currentState() as FavouritesState?)?.isLoading?.value = false
                }
            }
            is FavouritesEvent.OnRemoveClicked -> {
                // The row is deselected locally before the background removal is launched, so the
                // list changes without waiting for the repository.
                listState.setItem(
                    ListAction.ItemAction.Update(),
                    SessionListItem.withSelection(item = castedEvent.item, isSelected = false),
                    castedEvent.index
                )
                val id = castedEvent.item.id()
                launchSafely(EmptyCoroutineContext) {
                    repository.removeFavourite(id)
                }
            }
            is FavouritesEvent.OnFavouriteClicked -> {
                val item = castedEvent.item

                // The requested favourite value is the inverse of the current one. Items without a
                // session are ignored.
                val isSelected = item.isFavourite()

                item.session()?.let { id ->
                    updateFavourite(id, !isSelected)
                }
            }
            is FavouritesEvent.OnPassAccessSelected -> {
                val prevIsSelectedDate = (currentState() as FavouritesState?)?.selectedPassAccess?.value
                val isSelectedDate = prevIsSelectedDate?.id == castedEvent.id

                // Tapping the pass access that is already selected does nothing. Otherwise the
                // stored id changes and the list is refreshed.
                if (!isSelectedDate) {
                    (currentState() as FavouritesState?)?.selectedPassAccessId = castedEvent.id
                    listState.refresh()
                    // Moves the selection from the currently selected pass access to the chosen one
                    (currentState() as FavouritesState?)?.passAccesses?.apply {
                        val prevSelectedItemIndex = indexOfFirst { it.isSelected }
                        val isSelectedIndex =
                            this.indexOfFirst { it.id == castedEvent.id }

                        this[prevSelectedItemIndex] = this[prevSelectedItemIndex].copy(isSelected = false)
                        val item = this[isSelectedIndex].copy(isSelected = true)
                        this[isSelectedIndex] = this[isSelectedIndex].copy(isSelected = true)
                        (currentState() as FavouritesState?)?.selectedPassAccess?.value = item
                    }
                    syncSelectedItem()
                }
            }
            FavouritesEvent.OnSelectionCleared -> clearSelection()
        }
    }

    /**
     * Copies the selected pass access from state into listState, or null if state has none, then
     * refreshes the list.
     */
    fun syncSelectedItem() {
        listState.selectedPassAccess = (currentState() as FavouritesState?)?.selectedPassAccess?.value
        listState.refresh()
    }

    /**
     * Replaces the matching session row in place. Non-Session items, and sessions whose id is not
     * in the list, are ignored.
     */
    override fun updateItem(newItem: BaseItem) {
        if (newItem is Session) {
            val index = listState.items().indexOfFirst { it.id() == newItem.id() }
            if (index > -1) {
                listState.setItem(
                    ListAction.ItemAction.Replace,
                    newItem.toListItem {},
                    index
                )
            }
        }
    }

    /**
     * Deselects whichever row is currently selected. It does nothing when no row is selected.
     */
    fun clearSelection() {
        val prevSelectedItemIndex = listState.items().indexOfFirst { it.isSelected() }
        val prevSelectedItem = listState.items().firstOrNull { it.isSelected() }

        if (prevSelectedItemIndex >= 0 && prevSelectedItem != null) {
            listState.setItem(
                ListAction.ItemAction.Update(),
                SessionListItem.withSelection(prevSelectedItem, false),
                prevSelectedItemIndex,
            )
        }
    }

    /**
     * Passed as the coroutine context for loads. On any failure it stops loading, flags the error
     * and empties the pass access tabs.
     */
    val errorHandler = ExceptionHandler {
        (currentState() as FavouritesState?)?.isLoading?.value = false
        (currentState() as FavouritesState?)?.isError?.value = true
        (currentState() as FavouritesState?)?.passAccesses?.clear()
    }

    companion object {
        // Selects the pass access matching the stored id, or the first one when there is none
        @JvmStatic
        suspend fun loadFavourites(viewModel: FavouritesViewModel) =
            with(viewModel) {
                // An exception from the fetch propagates to the caller's coroutine, where
                // errorHandler handles it.
                val response = repository.favouritesSource.fetchFavourites()
                val passAccesses = response.map {
                    it.toPassAccessUiModel { id -> onEvent(FavouritesEvent.OnPassAccessSelected(id)) }
                }
                // For example, with ids 3 and 7: a stored id of 7 selects 7, a stored id of 0
                // selects 3, and a stored id of 9 matches nothing and falls back to 3 below.
                var selectedDate = passAccesses.firstOrNull {
                    if ((currentState() as FavouritesState?)?.selectedPassAccessId == 0) {
                        true
                    } else {
                        it.id == (currentState() as FavouritesState?)?.selectedPassAccessId
                    }
                }

                if (selectedDate == null) {
                    selectedDate = passAccesses.firstOrNull()
                }
                selectedDate?.isSelected = true

                // State is replaced only when at least one pass access was returned. An empty
                // response leaves the loading placeholders in place.
                if (selectedDate != null) {
                    (currentState() as FavouritesState?)?.passAccesses?.clear()
                    (currentState() as FavouritesState?)?.passAccesses?.addAll(passAccesses)
                    (currentState() as FavouritesState?)?.selectedPassAccess?.value = selectedDate
                }
            }
    }
}
