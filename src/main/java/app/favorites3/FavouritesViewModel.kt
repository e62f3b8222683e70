package app.favorites3

import android.app.Application
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.directory.components.DirectoryComponents
import app.directory.intent.ChatIconClicked
import app.directory.intent.DirectoryIntent
import app.directory.intent.DirectoryViewState
import app.directory.intent.FavouriteClicked
import app.directory.intent.PassSelectedEvent
import app.directory.intent.ShowHideActionRow
import app.directory.intent.TechneUserItemClicked
import app.favorites.DetailsFetcher
import app.favourites.ErrorHandlerAdapter
import app.favourites2.FavouritesFetcher
import app.favourites2.FavouritesRepoHolder
import app.favourites2.RepoHolder
import app.favourites2.RepoWrapper
import app.lazylist.ListEntry
import app.listupdate.ListItem
import app.mappers.mapMemberItem
import app.mappers.mapNamedFlag
import app.meeting5.MeetingInfo
import app.members.MemberItem
import app.model.NamedFlag
import app.network.cache.DelegatingAdapter
import app.paging4.PagingController
import app.pagestate.DataEntry
import app.scroll.SuggestionProvider
import app.shimmer2.ShimmerConfig
import app.ui2.TextMappers
import domain.user.CreateUserUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.random.Random

class FavouritesViewModel(
    components: DirectoryComponents,
    private val favouritesRepo: FavouritesRepoHolder,
    private val preferences: TextMappers,
    private val userStore: RepoHolder,
    private val sessionStore: RepoWrapper,
    private val resourceProvider: ShimmerConfig,
    getFavouritesUpdates: FavouritesFetcher,
    private val navigator: DetailsFetcher,
    private val application: Application,
    private val savedStateHandle: SavedStateHandle,
    getUserUpdatesUseCase: CreateUserUseCase
) : app.favourites.FavouritesViewModel<DirectoryIntent, DirectoryViewState>(getUserUpdatesUseCase, getFavouritesUpdates) {

    private var updateJob: Job? = null
    /**
     * Throws ClassCastException if the list controller is not a PagingController.
     */
    private val dataSource = components.listController.value as PagingController
    /**
     * Throws ClassCastException if the map controller is not a SuggestionProvider.
     */
    private val mapController = components.mapController as SuggestionProvider
    /**
     * Used as the context of the initial-data load, so a failure there also clears the refreshing
     * flag.
     */
    private val eventDispatcher = ErrorHandlerAdapter { state?.isRefreshing?.value = false }
    private val meetingMapper = DelegatingAdapter(16)

    // Runs the query handler, cancelling a previous run that is still in progress.
    private val searchAction: (String) -> Unit = run {
        val scope = viewModelScope
        val onSearch: (String) -> Unit = { query -> dataSource.search(query) }
        var searchJob: Job? = null
        { query: String ->
            searchJob?.cancel()
            searchJob = scope.launch { onSearch(query) }
        }
    }

    init {
        initialize()
        // Favourite updates are collected only after initialization has started its loads.
        viewModelScope.launch { collectFavouriteUpdates() }
    }

    /**
     * Each call returns a new, default DirectoryViewState.
     */
    override fun getSecondaryState() : DirectoryViewState {
        return DirectoryViewState()
    }


    override fun handleEvent(event: DirectoryIntent) {
        when (event) {
            is TechneUserItemClicked -> {
               // The open row is collapsed before the click event is sent.
               selectNextItem()
               dispatchEvent { TechneUserItemClicked(event.meetingInfo) }
            }

            is ShowHideActionRow -> {
                if (event.isShowActionBar) {
                    // Finds another expanded read-only item, so opening one row collapses the
                    // other.
                    val readOnlyItem = dataSource.listState.state.value.items
                        .filterIsInstance<DataEntry>()
                        .map { it.content.data as MemberItem }
                        .firstOrNull { it.isReadOnly && it.getUniqueId() != event.member.getUniqueId() }
                    if (readOnlyItem != null) {
                        val dm7 = mapMemberItem(
                            member = readOnlyItem,
                            isActive = false,
                            isRefreshing = false
                        )
                        if (readOnlyItem.getUniqueId() != event.member.getUniqueId()) {
                            dataSource.updateItem(ListItem(dm7, false, readOnlyItem.getUniqueId()))
                        }
                    }
                }
                // Expands or collapses the tapped member, depending on isShowActionBar.
                val dm7 = mapMemberItem(member = event.member, isActive = event.isShowActionBar)
                dataSource.updateItem(ListItem(dm7, false, dm7.getUniqueId()))
            }

            DirectoryIntent.RefreshList -> {
                state?.isRefreshing?.value = true
                // With no filters loaded nothing is reloaded, so the flag is reset at once and the
                // indicator does not stay on.
                if (state?.filterList.isNullOrEmpty().not()) {
                    loadPlaceholders()
                } else {
                    state?.isRefreshing?.value = false
                }
            }

            is ChatIconClicked -> {
                // Collapses any open row before navigating to the meeting's details.
                val readOnlyItem = dataSource.listState.state.value.items
                    .filterIsInstance<DataEntry>()
                    .map { it.content.data as MemberItem }
                    .firstOrNull { it.isReadOnly }
                readOnlyItem?.let {
                    val dm7 = mapMemberItem(
                        member = it,
                        isActive = false,
                        isRefreshing = false
                    )
                    dataSource.updateItem(ListItem(dm7, false, it.getUniqueId()))
                }
                val uniqueId = event.meeting.getUniqueId()
                launchWithContext(coroutineContext = EmptyCoroutineContext,
                    block = {
                        navigator.fetchDetails(uniqueId)
                    }
                )
            }
            is FavouriteClicked -> {
                val isActivity = event.meeting.isActive()
                // -1 is passed when no filter is selected.
                val selectedFilterId = state?.selectedFilter?.value?.filterId ?: -1
                event.meeting.namedFlag?.let {
                    launchWithContext(coroutineContext = EmptyCoroutineContext,
                        block = {
                            applyFilter( filterId = selectedFilterId, namedFlag = it, isActivity = isActivity.not())
                        }
                    )
                }
            }

            is PassSelectedEvent -> {
                val newFilterId = event.id
                // Selecting the filter that is already selected is a no-op, so no reload is
                // started.
                if (state?.selectedFilter?.value?.filterId == newFilterId) return
                // filterId changes even when no entry matches newFilterId, while selectedFilter
                // keeps its old value.
                state?.filterId = newFilterId
                val currentList = state?.filterList

                // indexOfFirst returns -1 when nothing matches; takeIf turns that into null so no
                // list index is read or written.
                val previousSelectedIndex = currentList?.indexOfFirst { it.isSelected }?.takeIf { it >= 0 }
                val newSelectedIndex = currentList?.indexOfFirst { it.filterId == newFilterId }?.takeIf { it >= 0 }

                // Deselect before selecting: if both indices are the same, the entry ends up
                // selected.
                previousSelectedIndex?.let { currentList!![it] = currentList[it].copy(isSelected = false) }

                newSelectedIndex?.let { val newSelectedFilter = currentList!![it].copy(isSelected = true)
                    currentList[it] = currentList[it].copy(isSelected = true)
                    state?.selectedFilter?.value = newSelectedFilter
                    state?.filterId = newSelectedFilter.filterId
                }

                launchWithContext(coroutineContext = EmptyCoroutineContext,
                    block = {
                        fetchInitialData()
                    }
                )
            }
            DirectoryIntent.HideActionRow -> selectNextItem()
            is DirectoryIntent.QueryTextChanged -> searchAction.invoke(event.query)
            DirectoryIntent.Init -> initialize()

            DirectoryIntent.BackClicked -> {
                dispatchEvent { DirectoryIntent.BackClicked }
            }
        }

    }

    override fun onSelected(item: ListEntry) {
        when(item) {
            is NamedFlag -> {
                val readOnlyItem = dataSource.listState.state.value.items
                    .filterIsInstance<DataEntry>()
                    .map { it.content.data as MemberItem }
                    .firstOrNull { it.getUniqueId() == item.getUniqueId() }
                val dm7 =
                    mapNamedFlag (
                        namedFlag = item,
                        onMapMarkerClicked =   {
                            handleEvent(ChatIconClicked(it))
                        },

                        onPauseClicked = {
                            handleEvent(FavouriteClicked(it))
                        },
                        onTechneClicked = {
                            handleEvent(TechneUserItemClicked(it))
                        },
                        onSeeMoreClicked = {
                            handleEvent(ShowHideActionRow(it, true))
                        },
                        onSeeLessClicked =  {
                            handleEvent(ShowHideActionRow(it, false))
                        })

                // Only items already in the list are replaced; an unknown NamedFlag is never
                // inserted.
                if (readOnlyItem != null) {
                    dataSource.updateItem(ListItem(dm7, false, dm7.getUniqueId()))
                }
            }
        }
    }




    // Fills the list with ten shimmer placeholders while the data reloads.
    private  fun loadPlaceholders() {
        // Filter data, placeholders and initial data are started in this order.
        launchWithContext (coroutineContext = EmptyCoroutineContext,
            block = {
                fetchFilterData()
            }
        )

        // Placeholders appear only when networkError is non-null; its value is replaced by ten
        // placeholder entries.
        state?.networkError?.let { error ->
            val placeholders = SnapshotStateList<MeetingInfo>()
            repeat(10) {
                val placeholder = MeetingInfo(
                    privateGroupId = Random.nextInt(99999),
                    isPlaceholder = true,
                    onClick = {}
                )
                placeholders.add(placeholder)
            }
            error.value = placeholders
        }

        viewModelScope.launch(eventDispatcher) {
            fetchInitialData()
        }

    }

    // Collapses the item whose action row is currently open.
    private fun selectNextItem()  {
        // Content that is not a MemberItem makes the cast throw.
        val readOnlyItem = dataSource.listState.state.value.items
            .filterIsInstance<DataEntry>()
            .map { it.content.data as MemberItem }
            .firstOrNull { it.isReadOnly }
        readOnlyItem?.let {
            val dm7 =
                mapMemberItem(
                    member = it,
                    isActive = false,
                    isRefreshing = false
                )
            dataSource.updateItem(ListItem(dm7, false, it.getUniqueId()))
        }
    }



    private fun initialize() {
        // Makes repeated Init events a no-op; while state is null this guard never returns.
        if (state?.isInitialized == true) return
        launchWithContext(coroutineContext = EmptyCoroutineContext,
            block = {
                fetchFilterData()
            }
        )

         // The flag is set before the saved-state lookup, so a throw there still leaves it set.
         state?.isInitialized = true

        state?.let {
            // Throws when "filterId" is missing or not an Int, but only when state is non-null.
            val filterIdFromSavedState = savedStateHandle.get<Any?>("filterId") as? Int
                ?: throw RuntimeException("'filterId' argument is not mandatory and not nullable but was not present!")
            it.filterId = filterIdFromSavedState
        }

        launchWithContext(coroutineContext = EmptyCoroutineContext,
            block = {
                fetchInitialData()
            }
        )



        refreshSelection()


        mapController.onQueryChanged = { query -> searchAction(query) }
        mapController.onMarkerClicked = { handleEvent(ChatIconClicked(it)) }
        // Re-runs the favourites load for the current filter each time the map finishes loading.
        mapController.onMapLoaded = { refreshSelection() }
        mapController.onMapClicked = { selectNextItem() }
        mapController.onFavouriteToggled = { handleEvent(FavouriteClicked(it)) }
    }

    private fun refreshSelection() {
        // The filter is read now, not when the job runs.
        val filter = state?.selectedFilter?.value
        // Only the latest selection loads; an earlier loadFavourites still running is cancelled.
        updateJob?.cancel()
        updateJob = launchWithContext(coroutineContext = EmptyCoroutineContext,
            block = {
                loadFavourites(filter)
            }
        )
    }


}
