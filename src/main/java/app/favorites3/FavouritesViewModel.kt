/*
 * Drives a member directory screen with filter tabs, a paged member list and a strip of favourite
 * members, turning DirectoryIntent values into list updates, coroutine loads and one-shot
 * navigation effects. Intents arrive through handleEvent, either directly or from callbacks set on
 * the SuggestionProvider and on mapped list items. Most of them re-map single list entries through
 * dataSource.updateItem or launch loads through the base class's launchWithContext. Loading
 * follows a fixed chain: fetchFilterData fills the tabs, fetchInitialData refreshes the pager for
 * the chosen filterId, and refreshSelection then rebuilds the favourites strip from the loaded
 * pages. The base class's loadingState holds the filter list, the selected filter and the refresh
 * and error flags, all shared across these steps.
 */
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
import selection.SelectableItem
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
import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.navigation.NavController
import app.directory.intent.DebounceSearch
import app.directory.intent.DirectoryEffect
import app.directory.intent.OpenChat
import app.directory.intent.OpenTechneUserDetails
import app.directory.model.MeetingFilterValue
import app.mvi.BaseMviState
import app.navigation.navigateToChat
import app.navigation.navigateToFilterOptions
import app.navigation.navigateToUserProfile
import kotlinx.coroutines.CoroutineScope

/**
 * Takes the three favourite-toggle dependencies as constructor parameters and hands them to the
 * base in the second init block; components supplies the pager, the search call and the controller
 * whose callbacks this class sets.
 */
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
) : app.favourites.FavouritesViewModel<DirectoryViewState, DirectoryIntent>(getUserUpdatesUseCase, getFavouritesUpdates) {

    /**
     * Job of the latest favourites rebuild; refreshSelection cancels it before launching the next,
     * so only the newest rebuild writes the strip.
     */
    private var updateJob: Job? = null
    /**
     * Both casts fail with ClassCastException during construction if components holds other types.
     */
    private val dataSource = components.listController.value as PagingController
    private val mapController = components.mapController as SuggestionProvider
    /**
     * Passed as the coroutine context of the reload in loadPlaceholders; its lambda turns the
     * refresh indicator off.
     */
    private val eventDispatcher = ErrorHandlerAdapter { loadingState?.isRefreshing?.value = false }

    // Runs the query handler, cancelling a previous run that is still in progress.
    private val searchAction: (String) -> Unit = run {
        val scope = viewModelScope
        val onSearch: suspend (String) -> Unit = { query -> components.search(query) }
        // searchJob lives in this closure, so each call sees the job of the call before it: typing
        // "a" then "ab" cancels the "a" search if it is still running.
        var searchJob: Job? = null
        { query: String ->
            searchJob?.cancel()
            searchJob = scope.launch { onSearch(query) }
        }
    }

    /**
     * Kotlin runs this block before the init further down, so initialize() sets its controller
     * callbacks before the favourite toggles are assigned there; the update collection lasts as
     * long as viewModelScope.
     */
    init {
        initialize()
        viewModelScope.launch { collectFavouriteUpdates() }
    }

    override fun getSecondaryState() : DirectoryViewState {
        return DirectoryViewState()
    }


    override fun handleEvent(event: DirectoryIntent) {
        when (event) {
            is TechneUserItemClicked -> {
               // Any open action row is closed before the profile effect is sent.
               selectNextItem()
               dispatchEvent { TechneUserItemClicked(event.baseNetworkModel) }
            }

            is ShowHideActionRow -> {
                // Opening a row first closes another open one, so at most one member shows its
                // action row; the member being opened is excluded by the id check.
                if (event.isShowActionBar) {
                    val readOnlyItem = dataSource.pagingData.state.value.items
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
                // Runs for both opening and closing: the member is re-mapped with isActive equal
                // to the requested state and replaced by its unique id.
                val dm7 = mapMemberItem(member = event.member, isActive = event.isShowActionBar)
                dataSource.updateItem(ListItem(dm7, false, dm7.getUniqueId()))
            }

            DirectoryIntent.RefreshList -> {
                loadingState?.isRefreshing?.value = true
                // A null or empty filter list means nothing to reload, so the indicator switched
                // on above is turned off again at once.
                if (loadingState?.filterList.isNullOrEmpty().not()) {
                    loadPlaceholders()
                } else {
                    loadingState?.isRefreshing?.value = false
                }
            }

            is ChatIconClicked -> {
                // Same closing step as selectNextItem, done inline before the chat details are
                // fetched.
                val readOnlyItem = dataSource.pagingData.state.value.items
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
                val uniqueId = event.baseNetworkModel.getUniqueId()
                // The chat id comes from navigator.fetchDetails inside the coroutine, so OpenChat
                // is emitted only after that call returns.
                launchWithContext(context = EmptyCoroutineContext,
                    action = {
                        updateState(OpenChat(navigator.fetchDetails(uniqueId)))
                    }
                )
            }
            is FavouriteClicked -> {
                // The new favourite state is the opposite of the current one, and a member without
                // settings is ignored; selectedFilterId falls back to -1, but applyFilter does not
                // pass it on.
                val isActivity = event.baseNetworkModel.isActive()
                val selectedFilterId = loadingState?.selectedFilter?.value?.filterId ?: -1
                event.baseNetworkModel.settings?.let {
                    launchWithContext(context = EmptyCoroutineContext,
                        action = {
                            applyFilter( filterId = selectedFilterId, namedFlag = it, isActivity = isActivity.not())
                        }
                    )
                }
            }

            is PassSelectedEvent -> {
                val newFilterId = event.id
                // Choosing the tab that is already selected returns before anything changes or
                // reloads.
                if (loadingState?.selectedFilter?.value?.filterId == newFilterId) return
                loadingState?.filterId = newFilterId
                val currentList = loadingState?.filterList

                // indexOfFirst gives -1 when nothing matches, turned into null so the steps below
                // are skipped; a non-null index implies a non-null currentList, which the !!
                // relies on. Example: tabs [1 selected, 2] and id 2 give indices 0 and 1, so tab 1
                // is cleared, tab 2 selected and selectedFilter becomes tab 2.
                val previousSelectedIndex = currentList?.indexOfFirst { it.isSelected }?.takeIf { it >= 0 }
                val newSelectedIndex = currentList?.indexOfFirst { it.filterId == newFilterId }?.takeIf { it >= 0 }

                previousSelectedIndex?.let { currentList!![it] = currentList[it].copy(isSelected = false) }

                newSelectedIndex?.let { val newSelectedFilter = currentList!![it].copy(isSelected = true)
                    currentList[it] = currentList[it].copy(isSelected = true)
                    loadingState?.selectedFilter?.value = newSelectedFilter
                    loadingState?.filterId = newSelectedFilter.filterId
                }

                // Reloads even when the id matched no tab; filterId has then changed while
                // selectedFilter keeps its old value.
                launchWithContext(context = EmptyCoroutineContext,
                    action = {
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
            is DebounceSearch -> searchAction.invoke(event.searchName)
        }

    }

    /**
     * The callbacks given to mapNamedFlag route the rebuilt entry's clicks back into handleEvent
     * as the matching intents.
     */
    override fun onSelected(item: SelectableItem) {
        when(item) {
            is NamedFlag -> {
                val readOnlyItem = dataSource.pagingData.state.value.items
                    .filterIsInstance<DataEntry>()
                    .map { it.content.data as MemberItem }
                    .firstOrNull { it.getUniqueId() == item.uniqueId }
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

                // The entry is replaced only when a member with the same unique id is already in
                // the loaded pages; otherwise the mapped item is dropped.
                if (readOnlyItem != null) {
                    dataSource.updateItem(ListItem(dm7, false, dm7.getUniqueId()))
                }
            }
        }
    }




    // Fills the list with ten shimmer placeholders while the data reloads.
    private  fun loadPlaceholders() {
        // The filter reload here and the member reload below run as separate coroutines.
        launchWithContext (context = EmptyCoroutineContext,
            action = {
                fetchFilterData()
            }
        )

        // Placeholders appear only when favouritesList is non-null; its value is replaced by ten
        // placeholder entries.
        loadingState?.favouritesList?.let { error ->
            val placeholders = SnapshotStateList<MeetingInfo>()
            repeat(10) {
                // privateGroupId is a random number from 0 to 99998.
                val placeholder = MeetingInfo(
                    privateGroupId = Random.nextInt(99999),
                    isPlaceholder = true,
                    onClick = {}
                )
                placeholders.add(placeholder)
            }
            error.value = placeholders
        }

        // Launched directly on viewModelScope with eventDispatcher rather than through
        // launchWithContext.
        viewModelScope.launch(eventDispatcher) {
            fetchInitialData()
        }

    }

    // Collapses the item whose action row is currently open.
    private fun selectNextItem()  {
        // Only the first match is reset, which relies on the ShowHideActionRow case keeping at
        // most one row open.
        val readOnlyItem = dataSource.pagingData.state.value.items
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
        // Runs once per loadingState: isInitialized is set right after the filter load is
        // launched, so later Init intents return here.
        if (loadingState?.isInitialized == true) return
        launchWithContext(context = EmptyCoroutineContext,
            action = {
                fetchFilterData()
            }
        )

         loadingState?.isInitialized = true

        loadingState?.let {
            // filterId must be stored as an Int in the SavedStateHandle; a missing or non-Int
            // value throws, but only when loadingState is not null.
            val filterIdFromSavedState = savedStateHandle.get<Any?>("filterId") as? Int
                ?: throw RuntimeException("'filterId' argument is not mandatory and not nullable but was not present!")
            it.filterId = filterIdFromSavedState
        }

        launchWithContext(context = EmptyCoroutineContext,
            action = {
                fetchInitialData()
            }
        )



        // Builds the strip from whatever pages are loaded now; fetchInitialData calls it again
        // after its refresh.
        refreshSelection()


        // The controller's callbacks feed the same paths as the screen's intents: search, chat,
        // collapse, favourite toggle and a strip rebuild once the map loads.
        mapController.onQueryChanged = { query -> searchAction(query) }
        mapController.onMarkerClicked = { handleEvent(ChatIconClicked(it)) }
        mapController.onMapLoaded = { refreshSelection() }
        mapController.onMapClicked = { selectNextItem() }
        mapController.onFavouriteToggled = { handleEvent(FavouriteClicked(it)) }
    }

    private fun refreshSelection() {
        // The filter is read before launching, so the rebuild uses the tab selected at call time
        // even if the selection changes meanwhile.
        val filter = loadingState?.selectedFilter?.value
        updateJob?.cancel()
        updateJob = launchWithContext(context = EmptyCoroutineContext,
            action = {
                loadFavourites(filter)
            }
        )
    }

    init {
        // The favourite toggles of the base: users, exhibitors and speakers.
        toggleUserFavouritesUseCase = sessionStore
        toggleExhibitorFavouritesUseCase = favouritesRepo
        toggleSessionSpeakerFavoriteUseCase = userStore
        // Item clicks and row toggles from the controller become the same intents the list items
        // send.
        mapController.onItemClicked = { handleEvent(TechneUserItemClicked(it)) }
        mapController.onActionRowToggled = { member, show -> handleEvent(ShowHideActionRow(member, show)) }
    }

    /** The intents the screen sends. */
    val screenEvents: (DirectoryIntent) -> Unit = { handleEvent(it) }

    /** The member list of the selected filter, page by page. */
    val memberList get() = dataSource.pagingData.state

    /** The list's controller: its pages, the next one loaded at the list's end. */
    val membersSource: PagingController get() = dataSource

    /** The view state the screen reads (the same object for the view model's life). */
    fun getViewState(): DirectoryViewState? = loadingState

    fun onRetryClicked() = handleEvent(DirectoryIntent.RefreshList)

    fun onFilterIconClicked(context: Context) = updateState(DirectoryEffect.OpenFilterOptions)

    /** An event of the hosting activity (the screen shown or left) closes the open action row. */
    fun onActivityEvent(event: Any?) = handleEvent(DirectoryIntent.HideActionRow)

    /** Where the screen goes for a one-shot update of this view model. */
    fun handleEvent(
        event: BaseMviState,
        context: Context,
        coroutineScope: CoroutineScope,
        navController: NavController,
        listState: LazyListState
    ) {
        // Only these four effects navigate; any other state passed here is ignored.
        when (event) {
            is OpenChat -> navController.navigateToChat(event.id)
            is OpenTechneUserDetails -> navController.navigateToUserProfile(event.member.getUniqueId())
            DirectoryEffect.OpenFilterOptions -> navController.navigateToFilterOptions()
            DirectoryEffect.NavigateBack -> navController.popBackStack()
        }
    }

    /** Sends the screen what an intent opens: a member's profile, or back. */
    private fun dispatchEvent(builder: () -> DirectoryIntent) {
        // Only a member click and back produce an effect; any other intent built here is dropped.
        when (val intent = builder()) {
            is TechneUserItemClicked -> updateState(OpenTechneUserDetails(intent.baseNetworkModel))
            DirectoryIntent.BackClicked -> updateState(DirectoryEffect.NavigateBack)
            else -> {}
        }
    }

    /** The filter tabs, the one of the route's filterId selected. */
    private suspend fun fetchFilterData() {
        val filters = mapController.loadFilters()
        val filterId = loadingState?.filterId
        loadingState?.filterList?.run {
            clear()
            // The list is cleared and refilled in place, and only the tab whose id equals filterId
            // is marked selected.
            addAll(filters.map { it.copy(isSelected = it.filterId == filterId) })
        }
        // Null when no loaded filter has that id.
        loadingState?.selectedFilter?.value = filters.firstOrNull { it.filterId == filterId }?.copy(isSelected = true)
    }

    /** The first page of the selected filter's members. */
    private suspend fun fetchInitialData() {
        // A null filterId becomes 0 for the controller.
        mapController.filterId = loadingState?.filterId ?: 0
        dataSource.refresh()
        // The flags are cleared only after the refresh returns, and the strip is then rebuilt from
        // the new pages.
        loadingState?.isRefreshing?.value = false
        loadingState?.networkError?.value = false
        refreshSelection()
    }

    /** The favourites strip: the loaded members of [filter] that are favourites. */
    private fun loadFavourites(filter: MeetingFilterValue?) {
        loadingState?.isFavoritesLoading?.value = true
        // Keeps active members of the loaded pages. With filter null the id check is always true;
        // with a filter of id 3 members are kept only if the controller's filterId is also 3,
        // otherwise the strip becomes empty.
        loadingState?.favouritesList?.value = dataSource.pagingData.state.value.items
            .filterIsInstance<DataEntry>()
            .map { it.content.data as MemberItem }
            .filter { it.isActive() && mapController.filterId == (filter?.filterId ?: mapController.filterId) }
        loadingState?.isFavoritesLoading?.value = false
    }

    /** Adds the member to the favourites ([isActivity]) or removes it. */
    private fun applyFilter(filterId: Int, namedFlag: NamedFlag, isActivity: Boolean) =
        toggleFavourite(namedFlag, isActivity)

    /** The favourites strip follows the user's updates. */
    private suspend fun collectFavouriteUpdates() = updatesFlow.collect { refreshSelection() }
}
