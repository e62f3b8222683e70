/*
 * Hosts the favourites screen. On initialize it obtains the view model and stores the pass access
 * id from the arguments in its state. It then replaces the pass accesses with five loading
 * placeholders and refreshes the list. After that it starts the first load in the view model's
 * scope and wires the list state's refresh, load-more, empty-item and error callbacks to that same
 * view model. renderContent draws FavouritesScreen from the view model.
 */
package com.selderia.techne_summit.modules.favourites.presentation

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import favouritescontract.FavouritesState
import favouritesui.FavouritesBaseFragment
import favouritesui.FavouritesEmptyItemBuilder
import com.selderia.techne_summit.modules.favourites.presentation.FavouritesErrorHandler
import favouritesui.FavouritesLoadMoreListener
import favouritesui.FavouritesLoadMoreTrigger
import favouritesui.FavouritesRefreshListener
import favouritesui.FavouritesScreen
import kotlinx.coroutines.launch
import passes.PassAccessUiModel

class FavouritesFragment : FavouritesBaseFragment<FavouritesViewModel>() {

    /**
     * A missing argument gives 0, which loadFavourites treats as no stored choice, so the first
     * pass access is selected.
     */
    private val passAccessId: Int by lazy {
        arguments?.getInt("pass_access_id") ?: 0
    }
    override fun initialize() {
        provideViewModel(FavouritesViewModel::class.java).apply {
            (currentState() as FavouritesState?)?.selectedPassAccessId = passAccessId
            (currentState() as FavouritesState?)?.passAccesses?.clear()
            // Placeholder items shown while the favourites are loading
            (currentState() as FavouritesState?)?.passAccesses?.addAll(
                List(5) { PassAccessUiModel(id = it, likesCount = it, isLoading = true) }
            )
            listState.refresh()
            // Failures go to the view model's errorHandler, which ends loading, flags the error
            // and clears the pass accesses.
            viewModelScope.launch(errorHandler) {
                FavouritesViewModel.loadFavourites(viewModel = this@apply)
            }
            with(listState) {
                onListRefreshListener = FavouritesRefreshListener(this@apply)
                onLoadMoreListener = FavouritesLoadMoreListener(this@apply)
                distanceFromLastElementLoadMoreTrigger = FavouritesLoadMoreTrigger(this@apply)
                errorHandler = FavouritesErrorHandler(this@apply)
                emptyListItemBuilder = FavouritesEmptyItemBuilder(this@apply)
            }
        }
    }

    @Composable
    override fun renderContent() {
        FavouritesScreen(viewModel = requireViewModel())
    }
}
