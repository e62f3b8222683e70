/*
 * Drives the recommendations screen. On construction it registers callbacks on the items,
 * favourites and filters repositories, so list interactions come back as RecommendationsEvent
 * values or effects. It then launches a load task and an update-observing task. handleEvent maps
 * events to OpenSessionTask runs, favourite toggles through updateSessionDetailsUi, or effects.
 * onItemSelected rebuilds the chosen item with fresh callbacks and writes it back at its index in
 * the matching list.
 */
package com.selderia.techne_summit.modules.recommendations.presentation

import android.app.Application
import base.BaseSessionsViewModel
import base.ErrorHandler
import favouriteupdates.GetFavouritesUpdates
import items.ContentItem
import itemsdata.ItemsRepository
import kotlinx.coroutines.Dispatchers
import liststate.ListState
import mappers.toRecommendedListItem
import mappers.toSession
import mappers.toSessionListItem
import recommendationscontract.RecommendationsEvent
import recommendationscontract.RecommendationsState
import recommendationslists.FavouritesRepository
import recommendationslists.FiltersRepository
import recommendationstasks.DismissEffect
import recommendationstasks.FavouriteItemEffect
import recommendationstasks.FilteredItemEffect
import recommendationstasks.LoadRecommendationsTask
import recommendationstasks.ObserveUpdatesTask
import recommendationstasks.OpenSessionTask
import recommended.RecommendedSession
import sessioncards.SessionCard
import sessions.Session
import sessionsdata.SessionsRepository
import sessionupdates.GetSessionsUpdates
import kotlin.coroutines.EmptyCoroutineContext

class RecommendationsViewModel(
    getSessionsUpdates: GetSessionsUpdates,
    getFavouritesUpdates: GetFavouritesUpdates,
    val sessionsRepository: SessionsRepository,
    val favouritesRepository: FavouritesRepository,
    val filtersRepository: FiltersRepository,
    val itemsRepository: ItemsRepository,
    val application: Application
) : BaseSessionsViewModel<RecommendationsEvent, RecommendationsState>(getSessionsUpdates, getFavouritesUpdates) {

    override fun createInitialState() = RecommendationsState(null)

    // Clears both visibility flags when loading the recommendations fails
    val errorHandler = ErrorHandler {
        (currentState() as RecommendationsState?)?.isInternetErrorVisible?.value = false
        (currentState() as RecommendationsState?)?.isNoSessionsVisible?.value = false
    }

    /**
     * errorHandler must stay declared above this block. Kotlin runs property initializers and init
     * blocks in declaration order, so errorHandler would still be null here if it came later.
     */
    init {
        itemsRepository.apply {
            onScrollTo = { index ->
                setEffect(IndexEffect(index))
            }
            // Sends the negated flag, so an item with isFavourite true is updated as false.
            onFavouriteToggle = { item ->
                updateSessionDetailsUi(
                    toSession(item),
                    !item.isFavourite
                )
            }
        }

        // The favourites and filters lists send the same FavouriteClicked and SessionSelected
        // events. Only item opens differ: FavouriteItemOpened versus FilteredItemOpened.
        favouritesRepository.apply {
            onItemOpened = { item ->
                sendEvent(RecommendationsEvent.FavouriteItemOpened(item))
            }

            onFavouriteClick = { item ->
                sendEvent(RecommendationsEvent.FavouriteClicked(item))
            }

            onSessionSelected = { index, item ->
                sendEvent(RecommendationsEvent.SessionSelected(index, item))
            }
        }

        filtersRepository.apply {
            onItemOpened = { item ->
                sendEvent(RecommendationsEvent.FilteredItemOpened(item))
            }
            onFavouriteClick = { item ->
                sendEvent(RecommendationsEvent.FavouriteClicked(item))
            }
            onSessionSelected = { index, item ->
                sendEvent(RecommendationsEvent.SessionSelected(index, item))
            }
        }

        // The first load uses the same context as Retry, so a failed first load and a failed retry
        // leave both flags false.
        launchCoroutine(
            errorHandler + Dispatchers.Main,
            LoadRecommendationsTask(
                this@RecommendationsViewModel,
                null
            )
        )

        launchCoroutine(
            EmptyCoroutineContext,
            ObserveUpdatesTask(
                this@RecommendationsViewModel,
                null
            )
        )
    }

    override fun handleEvent(event: RecommendationsEvent) {
        when (event) {
            // Retry sets isInternetErrorVisible to true before reloading, and errorHandler sets it
            // back to false if the reload fails.
            RecommendationsEvent.Retry -> {
                (currentState() as RecommendationsState?)?.isInternetErrorVisible?.value =
                    true
                launchCoroutine(
                    errorHandler + Dispatchers.Main,
                    LoadRecommendationsTask(this@RecommendationsViewModel, null)
                )
            }

            is RecommendationsEvent.SessionSelected -> {
                // Only the session id is passed on; the selected index is not used here.
                launchCoroutine(
                    EmptyCoroutineContext,
                    OpenSessionTask(
                        this@RecommendationsViewModel,
                        event.sessionInfo.id,
                        null
                    )
                )
            }

            is RecommendationsEvent.FavouriteClicked -> {
                // Sends the inverse of the current flag, so an item with isFavourite false is
                // updated as true. A null session returns from handleEvent without any update.
                event.sessionInfo.isFavourite.let {
                    updateSessionDetailsUi(
                        event.sessionInfo.session ?: return,
                        !it
                    )
                }
            }

            is RecommendationsEvent.FavouriteItemOpened -> {
                setEffect(FavouriteItemEffect(event))
            }

            is RecommendationsEvent.FilteredItemOpened -> {
                setEffect(FilteredItemEffect(event))
            }

            RecommendationsEvent.Dismiss -> {
                setEffect(DismissEffect)
            }

            else -> {}
        }
    }

    /**
     * Only RecommendedSession items, which go to the items list, and Session items, which go to
     * the favourites list, are handled; anything else is dropped.
     */
    override fun onItemSelected(item: ContentItem) {
        val session = item as? RecommendedSession
        if (session != null) {
            val items = itemsRepository.state.value.items?.toMutableList()
            // This is null only when the repository holds no list. An id with no match makes
            // firstOrNull return null, and indexOf then gives -1.
            val sessionIndex =
                items?.indexOf(items.firstOrNull { it.id == item.id })
            // When a favourite change succeeds, the card reports an index, which becomes an
            // UpdatedIndexEffect.
            val onFavoritesSuccess: (Int) -> Unit = {
                setEffect(UpdatedIndexEffect(it))
            }
            // On failure the card is converted back to a session and passed with its favourite
            // flag negated, the same pattern onFavouriteToggle uses.
            val onFailure: (SessionCard) -> Unit = {
                updateSessionDetailsUi(
                    toSession(it),
                    !it.isFavourite
                )
            }

            val updatedItem = toRecommendedListItem(
                (item as RecommendedSession),
                onFavoritesSuccess,
                onFailure
            )
            if (sessionIndex == null) return
            // Replaces the entry at sessionIndex with the rebuilt item, so its callbacks are the
            // ones created in this method.
            itemsRepository.update(
                action = ListState.Action.Update(),
                item = updatedItem,
                index = sessionIndex
            )
        } else {
            if (item !is Session) return

            val items = favouritesRepository.state.value.items?.toMutableList()
            val sessionIndex =
                items?.indexOf(items.firstOrNull { it.id == item.id })
            // Each callback feeds one event back: success sends SessionSelected, failure sends
            // FavouriteClicked, and update failure sends FavouriteItemOpened.
            val updatedItem = toSessionListItem(
                session = item,
                onFavoritesSuccess = { i, b -> sendEvent(RecommendationsEvent.SessionSelected(i, b)) },
                onFavoritesFailure = { b -> sendEvent(RecommendationsEvent.FavouriteClicked(b)) },
                onFavoritesUpdateFailureItem = { b -> sendEvent(RecommendationsEvent.FavouriteItemOpened(b)) }
            )
            if (sessionIndex == null) return
            favouritesRepository.update(
                action = ListState.Action.Update(),
                item = updatedItem,
                index = sessionIndex
            )
        }
    }

}
