/*
 * Loads agenda filter choices (days, venues, tracks, topics) from four repositories into lists
 * held in the shared state, and turns UI events into state changes or one-shot effects. The init
 * block and Retry do the same thing: they call setLoadingState and then launch one coroutine that
 * loads days, venues, tracks and topics in that order. Because the loads run one after another, a
 * failure skips every later load, and exceptionHandler handles the error. Track and topic dialogs
 * edit copies held in state.multiSelection, and ConfirmSelection writes those copies back.
 * ApplyFilters reads the checked options and the time slider and emits them as one effect.
 */
package com.selderia.techne_summit.modules.agenda_filter_options.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope

import base.BaseViewModel
import base.CoroutineErrorHandler

import com.selderia.techne_summit.R

import contract.AgendaFilterOptionsEffect
import contract.AgendaFilterOptionsEvent
import contract.AgendaFilterOptionsState

import dateformat.DateFormat

import dateutil.convertAndFormat

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

import message.UiMessage
import message.UiText

import model.DayOption
import model.MultiSelection
import model.SelectOption
import model.TimeRange
import model.TopicOption
import model.TrackOption

import options.VenueOption

import repository.DayRepository
import repository.TopicRepository
import repository.TrackRepository

import util.sendMessage
import util.toVenueOption

import venue.VenueRepository

class BririDexOptionsViewModel(
    val trackRepository: TrackRepository,
    val topicRepository: TopicRepository,
    val dayRepository: DayRepository,
    val venueRepository: VenueRepository,
) : BaseViewModel<AgendaFilterOptionsEvent, AgendaFilterOptionsState, AgendaFilterOptionsEffect>() {

    /**
     * Both the init launch and the Retry launch use this handler, so either failure path runs
     * ErrorHandler.
     */
    val exceptionHandler = CoroutineErrorHandler(ErrorHandler())

    init {
        setLoadingState()
        // The loading flags are cleared in stages: loadingFilters when tracks finish and
        // loadingTopics when topics finish.
        viewModelScope.launch(exceptionHandler) {
            loadDays()
            loadVenues()
            loadTracks()
            loadTopics()
        }
    }

    /**
     * Replaces the placeholder venues in place with clear and addAll, so the state keeps the same
     * list instance. If state is null, nothing is stored.
     */
    private suspend fun loadVenues() {
        val list = venueRepository.getVenues().map { it.toVenueOption() }
        buildList<VenueOption> {
            list.forEach { venue -> add(venue) }
        }.also { items ->
            state?.venues?.also {
                it.clear()
                it.addAll(items)
            }
        }
    }

    private suspend fun loadDays() {
        // Only the first emission of the days flow is used. If the flow ends without emitting,
        // result is null and the days list is left empty.
        val result = dayRepository.dataSource.getDays().firstOrNull()
        buildList<DayOption> {
            result?.forEach { day -> add(DayOption(day.name, day.id, false)) }
        }.also { items ->
            state?.days?.also {
                it.clear()
                it.addAll(items)
            }
        }
    }

    /**
     * Tracks with a null or empty name are dropped. Each remaining track starts unchecked.
     */
    private suspend fun loadTracks() {
        val list = trackRepository.getTracks()
            .filter { !it.name.isNullOrEmpty() }
        buildList<TrackOption> {
            list.forEach { track -> add(TrackOption(track.name ?: "", track.id, false, false)) }
        }.also { items ->
            state?.tracks?.also {
                it.clear()
                it.addAll(items)
            }
            // loadingFilters is set false only here, so it stays true while days and venues load
            // and whenever an earlier load throws before ErrorHandler runs.
            state?.loadingFilters?.value = false
        }
    }

    /**
     * Runs when a load fails. It stops both loading indicators, shows the error and clears venues
     * and days, which removes their placeholders. Tracks and topics keep their current contents.
     */
    inner class ErrorHandler : (Throwable) -> Unit {
        override fun invoke(it: Throwable) {
            with(state) {
                this?.isLoading?.value = false
                this?.showError?.value = true
                this?.venues?.clear()
                this?.days?.clear()
                this?.loadingTopics?.value = false
                this?.loadingFilters?.value = false
            }
        }
    }

    /**
     * Topics with an empty name are skipped. loadingTopics is cleared only after the list is
     * stored, and this is the last load in the sequence.
     */
    private suspend fun loadTopics() {
        val list = topicRepository.getTopics()
            .filter { it.name.isNotEmpty() }
        buildList<TopicOption> {
            list.forEach { topic -> add(TopicOption(topic.name, topic.id, false, false)) }
        }.also { items ->
            state?.topics?.also {
                it.clear()
                it.addAll(items)
            }
            state?.loadingTopics?.value = false
        }
    }

    /**
     * After the base reset, it hides any earlier error, fills venues and days with five
     * placeholder entries (ids 0 to 4), and raises both loading flags until the loads replace
     * them.
     */
    override fun setLoadingState() {
        super.setLoadingState()
        with(state) {
            this?.showError?.value = false
            // Placeholder items shown while the real options load
            this?.venues?.also {
                it.clear()
                it.addAll(List(5) { index -> VenueOption(id = index, name = "", isChecked = false) })
            }
            this?.days?.also {
                it.clear()
                it.addAll(List(5) { index -> DayOption(id = index) })
            }
            this?.loadingTopics?.value = true
            this?.loadingFilters?.value = true
        }
    }

    /**
     * Builds a new TimeRange over 16 hourly labels, from 7:00 AM to 10:00 PM. The slider works in
     * float indices into this list and not in clock values.
     */
    fun resetTimeRange() {
        val listOfTimeAmPm = listOf(
            "7:00 AM", "8:00 AM", "9:00 AM", "10:00 AM", "11:00 AM", "12:00 PM",
            "1:00 PM", "2:00 PM", "3:00 PM", "4:00 PM", "5:00 PM", "6:00 PM",
            "7:00 PM", "8:00 PM", "9:00 PM", "10:00 PM"
        )
        // With 16 labels the slider spans 0f..15f.
        val indexRange = 0f..(listOfTimeAmPm.size - 1).toFloat()
        // "9:00 AM" is index 2 and "6:00 PM" is index 11, so the default selection is 2f..11f.
        val defaultRange = listOfTimeAmPm.indexOf("9:00 AM")
            .toFloat()..listOfTimeAmPm.indexOf("6:00 PM")
            .toFloat()
        val timeRangeListener = TimeRangeListener()
        val timeRange = TimeRange(
            listOfTimeAmPm,
            indexRange,
            defaultRange,
            timeRangeListener
        )
        with(state) {
            // The whole value is replaced, so any earlier slider selection is discarded.
            this?.showTimeRangeOfDay?.value = timeRange
        }
    }

    /**
     * The slider callback stores a copy of the current TimeRange with the new selectedRange. If no
     * TimeRange is set, the copy is null and null is stored.
     */
    inner class TimeRangeListener : (ClosedFloatingPointRange<Float>) -> Unit {
        override fun invoke(it: ClosedFloatingPointRange<Float>) {
            state?.showTimeRangeOfDay?.let { timeRangeOfDay ->
                timeRangeOfDay.value = state?.showTimeRangeOfDay?.value?.copy(selectedRange = it)
            }
        }
    }

    /**
     * The state starts with a null argument. Lists and flags are filled later through
     * setLoadingState and the loads.
     */
    override fun setInitialState(): AgendaFilterOptionsState {
        return AgendaFilterOptionsState(null)
    }

    // ########## Handle UI events
    override fun handleEvent(event: AgendaFilterOptionsEvent) {
        // Branches that emit an effect produce a lambda here, and setEffect receives it at the
        // end. Branches that only change state return early and emit nothing.
        val action: () -> AgendaFilterOptionsEffect = when (event) {
            AgendaFilterOptionsEvent.ApplyFilters -> {
                val timeRangeOfDay = state?.showTimeRangeOfDay?.value
                val timeRange = timeRangeOfDay?.selectedRange
                val times = timeRangeOfDay?.list
                // The float bounds are cut to Int to pick a label. For example, 2f..11f gives
                // "9:00 AM" and "6:00 PM", which are then converted from the 12-hour format to the
                // hour format. Without a selected range the index falls back to 0.
                val startTime = times?.get(timeRange?.start?.toInt() ?: 0)
                    .convertAndFormat(
                        inputFormat = DateFormat.HOUR_MINUTES_12_FORMAT, outputFormat = DateFormat.HOUR
                    )
                val endTime = times?.get(timeRange?.endInclusive?.toInt() ?: 0)
                    .convertAndFormat(
                        inputFormat = DateFormat.HOUR_MINUTES_12_FORMAT, outputFormat = DateFormat.HOUR
                    )
                val checkedTracks = state?.tracks?.filter { it.isChecked }
                val checkedTopics = state?.topics?.filter { it.isChecked }
                val checkedDays = state?.days?.filter { it.isChecked }
                val tracks = ArrayList<TrackOption>()
                val topics = ArrayList<TopicOption>()
                val days = ArrayList<DayOption>()
                // With nothing checked, every option is sent followed by the "all" entry (id -1)
                if (checkedTracks.isNullOrEmpty()) {
                    state?.tracks?.let { tracks.addAll(it) }
                    tracks.add(TrackOption("", -1, true, false))
                } else {
                    // When some options are checked, only those are sent, with no id -1 entry.
                    tracks.addAll(checkedTracks)
                }
                if (checkedTopics.isNullOrEmpty()) {
                    state?.topics?.let { topics.addAll(it) }
                    topics.add(TopicOption("", -1, true, false))
                } else {
                    topics.addAll(checkedTopics)
                }
                if (checkedDays.isNullOrEmpty()) {
                    state?.days?.let { days.addAll(it) }
                    days.add(DayOption(null, -1, true, false))
                } else {
                    days.addAll(checkedDays)
                }
                {
                    // Venues get no "all" fallback. Only checked venues are sent, and the result
                    // can be an empty list.
                    AgendaFilterOptionsEffect.ApplyFilters(
                        venues = state?.venues?.filter { it.isChecked },
                        tracks = tracks,
                        topics = topics,
                        days = days,
                        startTime = startTime,
                        endTime = endTime,
                    )
                }
            }

            // Unchecks every option object in place, then clears each state list and refills it
            // with the same objects from a new list. Afterwards the time range is reset. No effect
            // is emitted.
            AgendaFilterOptionsEvent.ResetFilters -> {
                val venues = mutableStateListOf<VenueOption>()
                venues.addAll(state?.venues?.onEach { it.isChecked = false } ?: emptyList())
                state?.venues?.clear()
                state?.venues?.addAll(venues)
                val tracks = mutableStateListOf<TrackOption>()
                tracks.addAll(state?.tracks?.onEach { it.isChecked = false } ?: emptyList())
                state?.tracks?.clear()
                state?.tracks?.addAll(tracks)
                val topics = mutableStateListOf<TopicOption>()
                topics.addAll(state?.topics?.onEach { it.isChecked = false } ?: emptyList())
                state?.topics?.clear()
                state?.topics?.addAll(topics)
                val days = mutableStateListOf<DayOption>()
                days.addAll(state?.days?.onEach { it.isChecked = false } ?: emptyList())
                state?.days?.clear()
                state?.days?.addAll(days)
                resetTimeRange()
                return
            }

            // Fills the dialog with copies of the topic options under the venue location title, so
            // changes made in the dialog leave state.topics untouched until ConfirmSelection. The
            // header flag is true for an empty list or when every item is checked; with three
            // items of which two are checked, it is false.
            AgendaFilterOptionsEvent.SelectVenueLocations -> {
                val list = mutableStateListOf<TopicOption>()
                state?.topics?.forEach {
                    list.add(it.copy())
                }
                state?.multiSelection?.value = MultiSelection(
                    title = UiText(resId = R.string.venue_location),
                    list = list,
                    isChecked = list.isEmpty() || list.all { it.isChecked }
                )
                { AgendaFilterOptionsEffect.ShowVenueLocations }
            }

            // The same as above, but for tracks. The dialog holds copies of each TrackOption, so
            // cancelling leaves state.tracks unchanged.
            AgendaFilterOptionsEvent.SelectTracks -> {
                val list = mutableStateListOf<TrackOption>()
                state?.tracks?.forEach {
                    list.add(it.copy())
                }
                state?.multiSelection?.value = MultiSelection(
                    title = UiText(resId = R.string.tracks),
                    list = list,
                    isChecked = list.isEmpty() || list.all { it.isChecked }
                )
                { AgendaFilterOptionsEffect.ShowTracks }
            }

            is AgendaFilterOptionsEvent.CheckAll -> {
                // Sets the header flag and every dialog item to the event's value, then stores a
                // new copy holding a new list. If multiSelection itself is null, it returns
                // without storing.
                val checkAll = with(event) { this.checkAll }
                val content = state?.multiSelection?.value
                content?.isChecked = checkAll
                val loop = mutableStateListOf<SelectOption>()
                content?.list?.forEach { option ->
                    option.isChecked = checkAll
                    loop.add(option)
                }
                val multiSelection = state?.multiSelection ?: return
                multiSelection.value = content?.copy(list = loop)
                return
            }

            // The type of the first dialog item decides whether topics or tracks are replaced. An
            // empty dialog list changes nothing, but SelectionConfirmed is still emitted. If the
            // list is not a SnapshotStateList, the cast gives null and the target list is left
            // empty.
            AgendaFilterOptionsEvent.ConfirmSelection -> {
                val content = with(state?.multiSelection) {
                    this?.value
                }
                content?.list?.takeIf {
                    it.isNotEmpty()
                }?.also { options ->
                    when (options[0]) {
                        is TopicOption -> {
                            state?.topics?.also {
                                it.clear()
                                it.addAll(options as? SnapshotStateList<TopicOption> ?: emptyList())
                            }
                        }

                        is TrackOption -> {
                            state?.tracks?.also {
                                it.clear()
                                it.addAll(options as? SnapshotStateList<TrackOption> ?: emptyList())
                            }
                        }
                    }
                }
                { AgendaFilterOptionsEffect.SelectionConfirmed }
            }

            // Changes no state, so the dialog copies are simply dropped.
            AgendaFilterOptionsEvent.CancelSelection -> {
                { AgendaFilterOptionsEffect.SelectionCancelled }
            }

            // Repeats the init load sequence on the same handler, after setting isLoading true
            // directly.
            AgendaFilterOptionsEvent.Retry -> {
                state?.isLoading?.value = true
                setLoadingState()
                viewModelScope.launch(exceptionHandler) {
                    loadDays()
                    loadVenues()
                    loadTracks()
                    loadTopics()
                }
                return
            }

            AgendaFilterOptionsEvent.Close -> {
                { AgendaFilterOptionsEffect.Close }
            }

            // Shows an error snackbar through the messages channel instead of emitting an effect.
            AgendaFilterOptionsEvent.DateNotSelected -> {
                sendMessage(
                    messages,
                    UiMessage.Snackbar.Error(UiText(resId = R.string.select_date_first), null),
                )
                return
            }

            is AgendaFilterOptionsEvent.OptionClicked -> {
                // Venue and day clicks go to toggleIn against their state lists directly. Track
                // and topic clicks act on the dialog copy in multiSelection, so the state lists
                // change only on ConfirmSelection.
                val item = event.dataOption
                when (item) {
                    is VenueOption -> {
                        item.toggleIn(state?.venues)
                    }

                    is TrackOption, is TopicOption -> {
                        val multiSelection = state?.multiSelection?.value
                        // If the dialog list is not a SnapshotStateList, the cast gives null and
                        // that is what toggleIn receives.
                        item.toggleIn(multiSelection?.list as? SnapshotStateList<SelectOption>)
                        if (multiSelection == null) return
                        multiSelection.list ?: run {
                            multiSelection.isChecked = false
                            return
                        }
                        // The header flag is recomputed after the click: true for an empty list or
                        // when all items are checked. For example, with three items all checked it
                        // is true, and with one left unchecked it is false.
                        multiSelection.isChecked =
                            multiSelection.list.isNullOrEmpty() || multiSelection.list?.all { it.isChecked } == true
                        return
                    }

                    is DayOption -> {
                        item.toggleIn(state?.days)
                    }
                }
                return
            }
        }
        // Only branches that produced a lambda reach this call. Every other branch has already
        // returned.
        setEffect(action)
    }
}
