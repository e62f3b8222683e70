/*
 * Drives a filter screen whose state is one BririDexOptionsViewState holding day, track, venue and
 * session-type lists, a time range and a bottom-sheet model. Construction fills placeholders, then
 * loads the four lists in order from their use cases. handleEvent then changes that shared state.
 * Track and venue choices are staged as copies in sheetData and only written back on
 * ConfirmSelection. Days and session types are toggled in place. ApplyFilters turns the checked
 * items and the chosen time range into a single state update. Every state access goes through
 * getLoadingState with a null-safe call, so a step is skipped when it yields null.
 */
package app.flow3

import dates.DateFormatType
import app.mvi.NavigationMarker
import app.mvi.ViewState
import agenda.filter.BririDexOptionsViewState
import agenda.filter.FilterEvent
import agenda.filter.OnFilterOptionChecked
import app.contact.presenter.getLoadingState
import app.R
import app.filter.model.BaseFilterUiModel
import app.filter.model.IdentifiedItem as FilterOption
import app.filter.model.SessionTypeUiModel
import app.filter.model.TimeRangeUiModel
import app.filter.model.TrackUiModel
import app.filter.model.VenueUiModel
import app.favourites.UserUpdatesViewModel
import app.favourites.ErrorHandlerAdapter
import app.functions.Callback1
import briridex.VenuesUseCase
import briridex.TracksUseCase
import briridex.SessionTypesUseCase
import app.request.domain.FetchListUseCase
import app.session.SessionDayModel
import app.utils.addNonNullItem
import app.ui2.toDayItem
import app.ui4.MessageCodeError
import app.ui4.StringWrapper
import app.compose.util.NavigateFlag
import app.compose.util.NavigateTo
import domain.user.CreateUserUseCase
import app.ui.reformatDate
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The use cases map to lists by how they are called: repository fills tracks, localRepository
 * fills venues, preferencesRepository fills session types and slotProvider fills days.
 */
class ReminderSettingsViewModel(
    private val repository: TracksUseCase,
    private val localRepository: VenuesUseCase,
    private val preferencesRepository: SessionTypesUseCase,
    private val slotProvider: FetchListUseCase,
    getUserUpdatesUseCase: CreateUserUseCase
) : UserUpdatesViewModel<ViewState, NavigationMarker>(getUserUpdatesUseCase) {

    /**
     * Context element passed to every launch here: both init launches and the Refresh reload.
     */
    val loader = ErrorHandlerAdapter(Callback1(AgendaStateLambda(this, 2)))

    init {
        // Placeholders and shimmer flags must be set before the load coroutine starts, so the
        // screen has rows to show while data arrives.
        dismissLoading()
        // The four loads run one after another in one coroutine, so a failure in an earlier load
        // means the later ones do not run.
        viewModelScope.launch(loader) {
            loadSlots()
            loadLabels()
            loadEntries()
            loadItems()
        }
        // The time range's initial selection (9:00 AM to 6:00 PM).
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(loader, block = ResumeActionCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    suspend fun loadSlots() {
        // The new list is built in full before the state list is cleared, so the state list is
        // empty only between clear and addAll.
        val list = SnapshotStateList<SessionDayModel>()
        list.addAll(slotProvider.fetchAll().map { it.toDayItem() })
        getLoadingState<BririDexOptionsViewState>()?.days?.clear()
        getLoadingState<BririDexOptionsViewState>()?.days?.addAll(list)
    }

    suspend fun loadItems() {
        // Only the first emission of the flow is used. If it is null, domainDao stays empty and
        // the placeholder session types are cleared to an empty list.
        val results = preferencesRepository.fetchSessionTypes().first()
        val domainDao = SnapshotStateList<SessionTypeUiModel>()
        results?.map {
            SessionTypeUiModel(it.title, it.id, isChecked = false, showShimmer = false)
        }?.toCollection(domainDao)
        getLoadingState<BririDexOptionsViewState>()?.sessionTypes?.clear()
        getLoadingState<BririDexOptionsViewState>()?.sessionTypes?.addAll(domainDao)
    }

    suspend fun loadEntries() {
        // Tracks with a null or empty name are dropped, so the ?: "" below never applies to a kept
        // entry.
        val results = repository.loadItems()
            .filter { !it.name.isNullOrEmpty() }
        val domainList = results.map {
            TrackUiModel(it.id, it.name ?: "", false, showShimmer = false)
        }
        val trackList = SnapshotStateList<TrackUiModel>()
        trackList.addAll(domainList)
        getLoadingState<BririDexOptionsViewState>()?.tracks?.clear()
        getLoadingState<BririDexOptionsViewState>()?.tracks?.addAll(trackList)
        // Turning the shimmer flag off after the list is filled replaces the placeholder state set
        // by dismissLoading for tracks.
        getLoadingState<BririDexOptionsViewState>()?.showTracksShimmer?.value = false
    }

    suspend fun loadLabels() {
        val results =
            localRepository.loadList().filter { it.name.isNotEmpty() }

        val domainList = results.map {
            VenueUiModel(it.id, it.name, false, showShimmer = false)
        }
        val venueList = SnapshotStateList<VenueUiModel>()
        venueList.addAll(domainList)
        getLoadingState<BririDexOptionsViewState>()?.venues?.clear()
        getLoadingState<BririDexOptionsViewState>()?.venues?.addAll(venueList)
        // Turns off the venue shimmer that dismissLoading turned on.
        getLoadingState<BririDexOptionsViewState>()?.showVenusShimmer?.value = false
    }

    /**
     * Supplies a fresh state object that the typed getLoadingState calls in this class read from.
     */
    override fun getSecondaryState(): ViewState = BririDexOptionsViewState()

    override fun handleEvent(event: NavigationMarker) {
        when (event) {

            is FilterEvent.SelectAllChanged -> {
                // Sets every sheet item's check mark to the new select-all value.
                val selectAll = event.selectAll
                val sheet = getLoadingState<BririDexOptionsViewState>()?.sheetData?.value
                // The items are mutated in place and then wrapped in a new BaseFilterUiModel, so
                // observers of sheetData get a new value. If sheet is null, sheetData is set to
                // null.
                sheet?.selectAll = selectAll
                val refillList = SnapshotStateList<FilterOption>()
                sheet?.items?.forEach {
                    it.isChecked = selectAll
                    refillList.add(it)
                }
                getLoadingState<BririDexOptionsViewState>()?.sheetData?.value =
                    sheet?.let { BaseFilterUiModel(it.title, refillList, sheet.selectAll) }
            }

            is OnFilterOptionChecked -> {
                when (val item = event.filterOption) {
                    is SessionDayModel -> {
                        val list = getLoadingState<BririDexOptionsViewState>()?.days
                        // Days are toggled straight in the state list, not staged in the sheet.
                        // The copy replaces the entry at the same index, so its position is kept.
                        // An id not in the list changes nothing.
                        val day = item.copy(isChecked = !item.isChecked)
                        val index = list?.indexOfFirst { it.id == day.id }
                        if (list != null && index != null && index != -1) {
                            list.removeAt(index)
                            list.add(index, day)
                        }
                    }

                    is VenueUiModel -> {
                        val sheetData = getLoadingState<BririDexOptionsViewState>()?.sheetData?.value
                        val venuesList = sheetData?.items
                        if (venuesList != null) {
                            // Venue toggles edit only the sheet's copied items, and they reach
                            // venues only on ConfirmSelection.
                            val venueUiModel = item.copy(isChecked = !item.isChecked)
                            val index =
                                venuesList.indexOfFirst { it.id == venueUiModel.id }
                            if (index != -1) {
                                venuesList[index] = venueUiModel
                            }
                        }
                        // Recomputed after each toggle. For example, with 3 items and 2 checked,
                        // checking the third gives true. An empty item list also gives true, and a
                        // null sheet leaves nothing to set.
                        sheetData?.selectAll = sheetData?.items?.all { it.isChecked } ?: false
                    }

                    is TrackUiModel -> {
                        val sheetData = getLoadingState<BririDexOptionsViewState>()?.sheetData?.value
                        val tracksList = sheetData?.items
                        if (tracksList != null) {
                            // Same staging as venues: the change stays in the sheet until
                            // confirmed.
                            val trackUiModel = item.copy(isChecked = !item.isChecked)
                            val index =
                                tracksList.indexOfFirst { it.id == trackUiModel.id }
                            if (index != -1) {
                                tracksList[index] = trackUiModel
                            }
                        }
                        sheetData?.selectAll = sheetData?.items?.all { it.isChecked } ?: false
                    }

                    is SessionTypeUiModel -> {
                        val list = getLoadingState<BririDexOptionsViewState>()?.sessionTypes
                        // Session types are toggled in place like days, keeping their index.
                        val sessionType = item.copy(isChecked = !item.isChecked)
                        val index = list?.indexOfFirst { it.id == sessionType.id }
                        if (list != null && index != null && index != -1) {
                            list.removeAt(index)
                            list.add(index, sessionType)
                        }
                    }
                }
            }

            FilterEvent.ConfirmSelection -> {
                val sheetData = getLoadingState<BririDexOptionsViewState>()?.sheetData?.value
                val sheetItem = sheetData?.items
                sheetItem?.let {
                    if (it.isNotEmpty()) {
                        // The target list is picked by the type of the first item. An empty or
                        // null sheet commits nothing but still closes the sheet.
                        when (sheetItem[0]) {
                            is TrackUiModel -> {
                                getLoadingState<BririDexOptionsViewState>()?.tracks?.clear()
                                // filterIsInstance keeps only tracks, so any non-track items in
                                // the sheet are not copied into tracks.
                                getLoadingState<BririDexOptionsViewState>()?.tracks?.addAll(sheetData.items.filterIsInstance<TrackUiModel>())
                            }

                            is VenueUiModel -> {
                                getLoadingState<BririDexOptionsViewState>()?.venues?.clear()
                                getLoadingState<BririDexOptionsViewState>()?.venues?.addAll(sheetData.items.filterIsInstance<VenueUiModel>())
                            }
                        }
                    }
                }
                // Runs even when nothing was committed.
                updateState(NavigateTo(NavigateFlag.MAIN_FILTER_BACK))
            }

            FilterEvent.Dismiss -> {
                // Leaves the screen without touching any list.
                updateState(NavigateTo(NavigateFlag.BACK))
            }

            FilterEvent.OpenTracks -> {
                val refillList = SnapshotStateList<FilterOption>()
                getLoadingState<BririDexOptionsViewState>()?.tracks?.forEach {
                    // Each track is copied so the in-place isChecked changes made by
                    // SelectAllChanged reach only the sheet and not tracks until confirmed.
                    refillList.add(it.copy())
                }
                getLoadingState<BririDexOptionsViewState>()?.sheetData?.let { mutableLiveEvent ->
                    val z = refillList.all { it.isChecked }
                    mutableLiveEvent.value = BaseFilterUiModel(
                        StringWrapper(
                            R.string.common_tag_track
                        ), refillList, z
                    )
                }
                // Navigation runs even if sheetData is null and no sheet model was set.
                updateState(NavigateTo(NavigateFlag.MAIN_FILTER))
            }

            FilterEvent.OpenVenues -> {
                val refillList = SnapshotStateList<FilterOption>()
                getLoadingState<BririDexOptionsViewState>()?.venues?.forEach {
                    // Copies, as for tracks, so sheet edits stay staged.
                    refillList.add(it.copy())

                }
                getLoadingState<BririDexOptionsViewState>()?.sheetData?.let { mutableLiveEvent ->
                    val z = refillList.all { it.isChecked }
                    mutableLiveEvent.value = BaseFilterUiModel(
                        StringWrapper(
                            R.string.common_label_venue
                        ), refillList, z
                    )
                }
                updateState(NavigateTo(NavigateFlag.MAIN_FILTER))
            }

            FilterEvent.Cancel -> {
                // Returns without copying sheet items back, so staged track and venue changes are
                // dropped.
                updateState(NavigateTo(NavigateFlag.MAIN_FILTER_BACK))
            }

            FilterEvent.ClearAll -> {
                // Each list is unchecked and then refilled so its observers get notified
                val days = SnapshotStateList<SessionDayModel>()
                days.addAll(getLoadingState<BririDexOptionsViewState>()?.days?.onEach {
                    it.isChecked = false
                } ?: emptyList())
                getLoadingState<BririDexOptionsViewState>()?.days?.clear()
                getLoadingState<BririDexOptionsViewState>()?.days?.addAll(days)

                val tracks = SnapshotStateList<TrackUiModel>()
                tracks.addAll(getLoadingState<BririDexOptionsViewState>()?.tracks?.onEach {
                    it.isChecked = false
                } ?: emptyList())
                getLoadingState<BririDexOptionsViewState>()?.tracks?.clear()
                getLoadingState<BririDexOptionsViewState>()?.tracks?.addAll(tracks)

                val venues = SnapshotStateList<VenueUiModel>()
                venues.addAll(getLoadingState<BririDexOptionsViewState>()?.venues?.onEach {
                    it.isChecked = false
                } ?: emptyList())
                getLoadingState<BririDexOptionsViewState>()?.venues?.clear()
                getLoadingState<BririDexOptionsViewState>()?.venues?.addAll(venues)

                val sessionTypes = SnapshotStateList<SessionTypeUiModel>()
                sessionTypes.addAll(getLoadingState<BririDexOptionsViewState>()?.sessionTypes?.onEach {
                    it.isChecked = false
                } ?: emptyList())
                getLoadingState<BririDexOptionsViewState>()?.sessionTypes?.clear()
                getLoadingState<BririDexOptionsViewState>()?.sessionTypes?.addAll(sessionTypes)
                // Resets the slider to its default selection together with the unchecked lists.
                initTimeRange()
            }

            FilterEvent.ApplyFilters -> {
                val timeRange =
                    getLoadingState<BririDexOptionsViewState>()?.timeRange?.value?.selectedTimeRange
                val list =
                    getLoadingState<BririDexOptionsViewState>()?.timeRange?.value?.list
                // With the default selection 2f..11f, the end is list[11] ("6:00 PM") and the
                // start below is list[2] ("9:00 AM"), each converted from the 12-hour pattern to
                // the hour pattern.
                val endTime = reformatDate(
                    list?.get(
                        timeRange?.endInclusive?.toInt() ?: 0
                    ),
                    DateFormatType.HOUR_MINUTES_12_FORMAT,
                    DateFormatType.HOUR
                )
                val sTime = reformatDate(
                    list?.get(
                        timeRange?.start?.toInt() ?: 0
                    ),
                    DateFormatType.HOUR_MINUTES_12_FORMAT,
                    DateFormatType.HOUR
                )


                val tracksList =
                    getLoadingState<BririDexOptionsViewState>()?.tracks?.filter { it.isChecked }
                val venuesList =
                    getLoadingState<BririDexOptionsViewState>()?.venues?.filter { it.isChecked }
                val sessionTypesList =
                    getLoadingState<BririDexOptionsViewState>()?.sessionTypes?.filter { it.isChecked }

                val selectedTracks = mutableListOf<TrackUiModel>()
                val selectedVenues = mutableListOf<VenueUiModel>()
                val selectedSessionTypes = mutableListOf<SessionTypeUiModel>()

                // When no track is checked, the whole track list is passed plus an extra checked
                // entry with id -1. For example, 4 tracks with none checked give 5 entries.
                if (tracksList?.isNotEmpty() == true) {
                    selectedTracks.addAll(tracksList)
                } else {
                    getLoadingState<BririDexOptionsViewState>()?.tracks?.let {
                        selectedTracks.addAll(
                            it
                        )
                    }
                    selectedTracks.add(TrackUiModel(-1, "", true, showShimmer = false))
                }
                // Same fallback for venues: all venues plus a checked entry with id -1.
                if (venuesList?.isNotEmpty() == true) {
                    selectedVenues.addAll(venuesList)
                } else {
                    getLoadingState<BririDexOptionsViewState>()?.venues?.let {
                        selectedVenues.addAll(
                            it
                        )
                    }
                    selectedVenues.add(VenueUiModel(-1, "", true, showShimmer = false))
                }
                // Same fallback for session types, with a null title and id -1.
                if (sessionTypesList?.isNotEmpty() == true) {
                    selectedSessionTypes.addAll(sessionTypesList)
                } else {
                    getLoadingState<BririDexOptionsViewState>()?.sessionTypes?.let {
                        selectedSessionTypes.addAll(
                            it
                        )
                    }
                    selectedSessionTypes.add(
                        SessionTypeUiModel(
                            null,
                            -1,
                            isChecked = true,
                            showShimmer = false
                        )
                    )
                }

                // The selections, the view model and both formatted times go into one state update
                // together with 0.
                updateState(
                    ActionLambda(
                        selectedTracks,
                        selectedVenues,
                        selectedSessionTypes,
                        this,
                        sTime,
                        endTime,
                        0
                    )
                )
            }

            FilterEvent.ShowMessage -> {
                // Queues a no-connection message on uiState.
                addNonNullItem(
                    uiState,
                    MessageCodeError(StringWrapper(R.string.message_no_connection_error))
                )
            }

            FilterEvent.Refresh -> {
                // The refreshing flag is raised before the lists are swapped back to placeholders.
                getLoadingState<BririDexOptionsViewState>()?.isRefreshing?.value = true
                dismissLoading()
                // Runs the same load order as init.
                viewModelScope.launch(loader) {
                    try {
                        loadSlots()
                        loadLabels()
                        loadEntries()
                        loadItems()
                    } finally {
                        // Set in finally, so the flag is lowered even when a load throws or the
                        // coroutine is cancelled.
                        getLoadingState<BririDexOptionsViewState>()?.isRefreshing?.value = false
                    }
                }
            }
        }
    }

    fun dismissLoading() {
        // Also resets the network error flag, so a reload starts without a stale error.
        hideLoading()
        getLoadingState<BririDexOptionsViewState>()?.networkError?.value = false
        getLoadingState<BririDexOptionsViewState>()?.days?.clear()
        // Placeholder entries shown until the real data is loaded
        getLoadingState<BririDexOptionsViewState>()?.days?.addAll(
            SnapshotStateList<SessionDayModel>().apply {
                // Five day placeholders with ids 0 to 4 and an empty title.
                for (dummy in 0 until 5) {
                    add(
                        SessionDayModel(
                            date = null,
                            id = dummy,
                            title = "",
                            isChecked = false,
                            showShimmer = false
                        )
                    )
                }
            })

        // Session types get five placeholders as well. Tracks and venues are not cleared here and
        // rely only on the shimmer flags set below.
        getLoadingState<BririDexOptionsViewState>()?.sessionTypes?.clear()
        getLoadingState<BririDexOptionsViewState>()?.sessionTypes?.addAll(
            SnapshotStateList<SessionTypeUiModel>().apply {
                for (dummy in 0 until 5) {
                    add(
                        SessionTypeUiModel(
                            null,
                            dummy,
                            isChecked = false,
                            showShimmer = false
                        )
                    )
                }
            })
        // The loads for venues and tracks set these flags back to false.
        getLoadingState<BririDexOptionsViewState>()?.showVenusShimmer?.value = true
        getLoadingState<BririDexOptionsViewState>()?.showTracksShimmer?.value = true
    }

    fun initTimeRange() {

        // Sixteen hourly labels, so slider positions run from 0 to 15.
        val items =
            listOf(
                "7:00 AM",
                "8:00 AM",
                "9:00 AM",
                "10:00 AM",
                "11:00 AM",
                "12:00 PM",
                "1:00 PM",
                "2:00 PM",
                "3:00 PM",
                "4:00 PM",
                "5:00 PM",
                "6:00 PM",
                "7:00 PM",
                "8:00 PM",
                "9:00 PM",
                "10:00 PM"
            )

        // The full slider range, here 0f..15f.
        val timeRange = 0F..(items.size - 1).toFloat()
        // indexOf gives 2 for "9:00 AM" and 11 for "6:00 PM", so the default selection is 2f..11f.
        // A label missing from items would give -1.
        val selectedTimeRange =
            items.indexOf("9:00 AM").toFloat()..items.indexOf("6:00 PM").toFloat()
        val model = TimeRangeUiModel(
            items,
            timeRange,
            selectedTimeRange,
            AgendaStateLambda(this, 3)
        )
        // A new model is assigned each time, replacing any earlier slider selection.
        getLoadingState<BririDexOptionsViewState>()?.timeRange?.value = model
    }

}
