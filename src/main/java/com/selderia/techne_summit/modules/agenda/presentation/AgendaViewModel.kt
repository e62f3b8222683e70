/*
 * Drives the agenda screen by turning UI events into loads of dates, time slots and sessions
 * through the use cases, and writes the results into the Compose state lists and values held by
 * AgendaState. Loading runs from getDatesWithTimeLineAndSessions, which picks a date, into
 * getData, which runs getSessions and getTimeSlots for that date and the current tab. Each load
 * first fills the lists with five placeholder rows, which the results or the error handlers later
 * clear. Three CoroutineErrorHandler instances turn a failed coroutine into error flags for all
 * agenda, my agenda or both. Session updates arriving through the base class either patch the list
 * in place or trigger a reload.
 */
package com.selderia.techne_summit.modules.agenda.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.viewModelScope
import base.CoroutineErrorHandler
import contract.AgendaEffect
import contract.AgendaEvent
import contract.AgendaState
import contract.TimeSlotState
import dateformats.DateFormats
import datemappers.toDateItem
import dateutils.formatDate
import entities.Session
import flowutils.debounce
import interactors.SessionFilter
import interactors.SessionMapper
import interactors.SessionNavigator
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import models.AgendaItem
import models.DateHeader
import models.SessionItem
import sessionmappers.toSession
import sessionmappers.toSessionItem
import sessions.BaseViewModel
import timeslots.TimeSlot
import timeslots.toTimeSlot
import usecases.EventRepository
import usecases.GetDatesUseCase
import usecases.GetSessionsUpdatesUseCase
import usecases.GetSessionsUseCase
import usecases.GetTimeSlotsUseCase

class AgendaViewModel(
    getSessionsUpdates: GetSessionsUpdatesUseCase,
    private val getSessionsUseCase: GetSessionsUseCase,
    private val getTimeSlotsUseCase: GetTimeSlotsUseCase,
    private val getDatesUseCase: GetDatesUseCase,
    private val eventRepo: EventRepository,
    private val sessionMapper: SessionMapper,
    private val sessionNavigator: SessionNavigator,
    private val sessionFilter: SessionFilter,
) : BaseViewModel<AgendaState, AgendaEvent, AgendaEffect>(getSessionsUpdates) {
    /**
     * Used by getSessions on the all-agenda tab: on failure it stops the loading indicator, drops
     * placeholder rows and raises allAgendaError.
     */
    private val loadSessionsAction = CoroutineErrorHandler {
        resetLoading()
        removePlaceholders()
        state?.allAgendaError?.value = true
    }
    /**
     * Used by getSessions on the My Agenda tab; it does the same cleanup but raises myAgendaError
     * instead.
     */
    private val errorHandler = CoroutineErrorHandler {
        resetLoading()
        state?.myAgendaError?.value = true
        removePlaceholders()
    }
    /**
     * Used by getDatesWithTimeLineAndSessions and getData, where the failing step is not tied to
     * one tab, so it raises both error flags and also clears the selected date's loading marker.
     */
    private val loadDatesAction = CoroutineErrorHandler {
        resetLoading()
        state?.myAgendaError?.value = true
        state?.allAgendaError?.value = true
        state?.selectedDate?.value?.loading = false
        removePlaceholders()
    }

    override fun provideInitialState() = AgendaState(null)
    /**
     * A non-empty query reloads only the session list; an emptied query goes through getData, so
     * the time slots are rebuilt as well.
     */
    private val searchDebouncer = debounce(viewModelScope) { searchingString: String ->
        if (searchingString.isNotEmpty()) getSessions() else getData()
    }

    init {
        // The first load starts as soon as the view model exists, and a date is picked before any
        // sessions are requested.
        launchEffect(EmptyCoroutineContext) {
            getDatesWithTimeLineAndSessions()
        }
    }

    override fun obtainEvent(viewEvent: AgendaEvent) {
        when (viewEvent) {
            is AgendaEvent.Refresh -> {
                state?.keepScrollPosition?.value = false
                state?.isLoading?.value = viewEvent.isLoading
                // With no date chosen yet, for example after the first load failed, the whole date
                // pipeline runs again; otherwise only the current date's sessions and slots are
                // reloaded.
                if (state?.selectedDate?.value?.date == null) {
                    launchEffect(EmptyCoroutineContext) {
                        getDatesWithTimeLineAndSessions()
                    }
                    return
                }
                getData()
            }

            AgendaEvent.EnableMyAgenda -> state?.isMyAgenda?.value = true
            AgendaEvent.DisableMyAgenda -> state?.isMyAgenda?.value = false

            is AgendaEvent.OpenSession -> {
                // Keeping the scroll position lets the list stay where it was when the user comes
                // back from the session details.
                state?.keepScrollPosition?.value = true
                state?.openedSessionDetails?.value = true
                sendEffect { AgendaEffect.OpenSession(viewEvent.sessionId) }
            }

            AgendaEvent.Load -> sendEffect { AgendaEffect.Load }

            is AgendaEvent.SelectTimeSlot -> {
                state?.selectedSlotState?.value = TimeSlotState(viewEvent.slot, selected = viewEvent.selected)
                state?.keepScrollPosition?.value = false
                val slot = viewEvent.slot
                // The list is rebuilt from copies instead of flipping flags in place, so the state
                // list sees new entries; with slots A, B, C and B tapped, the result is A(false),
                // B(true), C(false).
                val updated = mutableStateListOf<TimeSlot>()
                val timeSlots = state?.timeSlots
                val selectedSlot = slot.copy(isSelected = true)
                // only the tapped slot stays selected
                timeSlots?.forEach {
                    if (it.id == slot.id) {
                        updated.add(selectedSlot)
                    } else {
                        updated.add(it.copy(isSelected = false))
                    }
                }
                state?.timeSlots?.clear()
                state?.timeSlots?.addAll(updated)
                state?.selectedTimeSlot?.value = selectedSlot
            }

            is AgendaEvent.BookmarkClick -> viewEvent.session.onBookmarkClick?.invoke(viewEvent.session)

            is AgendaEvent.SelectTab -> {
                // Index 1 means My Agenda and any other index means all agenda; picking the tab
                // that is already active returns before anything reloads.
                val isMyAgenda = viewEvent.index == 1
                val isMyAgendaState = state?.isMyAgenda
                if (isMyAgendaState != null && isMyAgenda == isMyAgendaState.value) return
                isMyAgendaState?.value = isMyAgenda
                // Without a selected date, the dates are loaded first; with an active search only
                // the sessions are reloaded, so the time slots keep their current contents.
                if (state?.selectedDate?.value?.date == null) {
                    getDatesWithTimeLineAndSessions()
                    return
                }
                val searchText = state?.searchText?.value
                if (!searchText.isNullOrEmpty()) {
                    getSessions()
                    return
                }
                getData()
            }

            is AgendaEvent.Reload -> getSessions()

            is AgendaEvent.Query -> searchDebouncer(viewEvent.query)

            is AgendaEvent.Retry -> sendEffect { AgendaEffect.Retry }

            is AgendaEvent.Navigate -> sendEffect { AgendaEffect.Navigate }

            is AgendaEvent.SelectDate -> {
                // Tapping the already selected date does nothing; otherwise the active flag moves
                // from the old entry to the tapped one by replacing both with copies.
                if (state?.selectedDate?.value?.id != viewEvent.date.id) {
                    state?.selectedDate?.value = viewEvent.date
                    val previousIndex = state?.dates?.indexOfFirst { it.active }
                    val newIndex = state?.dates?.indexOfFirst { it.id == viewEvent.date.id }
                    val dates = state?.dates ?: mutableStateListOf()
                    if (previousIndex != null) {
                        dates[previousIndex] = dates[previousIndex].copy(active = false)
                    }
                    if (newIndex != null) {
                        dates[newIndex] = dates[newIndex].copy(active = true)
                    }
                    getData()
                }
            }

            AgendaEvent.Back -> sendEffect { AgendaEffect.Back }
        }
    }

    override fun resetFlags() {
        // Extends the base reset: it also removes leftover placeholders and clears both tab error
        // flags.
        super.resetFlags()
        removePlaceholders()
        state?.myAgendaError?.value = false
        state?.allAgendaError?.value = false
    }

    /**
     * On the all-agenda tab, the updated session replaces the row with the same id at the same
     * position, and rows not in the list are ignored. On My Agenda, a session that is no longer
     * bookmarked is removed; when the last session at a start time goes, the header and time slot
     * for that time go too. A session that is still bookmarked, or the removal of the last session
     * row, reloads the tab through getData.
     */
    override fun onSessionUpdated(session: Session) {
        val isMyAgenda = state?.isMyAgenda?.value ?: false
        val items = state?.sessions
        // Same callbacks as in getSessions: tapping opens the session through an event, and the
        // bookmark button toggles the current bookmarked flag.
        val updated = session.toSessionItem(
            { setEvent(AgendaEvent.OpenSession(it)) },
            { toggleBookmark(it.toSession(), !it.isBookmarked) },
        )
        if (!isMyAgenda) {
            val old = items?.firstOrNull { it.id == updated.id }
            val index = items?.indexOf(old)
            if (items != null && index != null && index != -1) {
                items.removeAt(index)
                items.add(index, updated)
            }
        } else {
            if (session.isBookmarked != true) {
                val old = items?.firstOrNull { it.id == updated.id }
                val index = items?.indexOf(old)
                if (items == null || index == null || index == -1) return
                items.removeAt(index)
                // Counted after the removal, so a count of one means only the header for that time
                // is left; getSessions places each header directly before its sessions, which is
                // why it sits at index - 1.
                val sameTime = items.filter { it.time == updated.time }
                // last session of its time: drop the header and the time slot too
                if (sameTime.size == 1) {
                    val time = items[index - 1].time
                    items.removeAt(index - 1)
                    val slot = state?.timeSlots?.firstOrNull { it.time == time }
                    val slotIndex = state?.timeSlots?.indexOfFirst { it.time == time } ?: 0
                    val slots = (state?.timeSlots?.toMutableList() ?: emptyList()).toMutableList()
                    if (slot != null && slot.isSelected) {
                        // If the removed slot was selected, the selection moves to the next slot;
                        // when there is no next slot, the IndexOutOfBounds is caught and the
                        // previous slot is used, and runCatching ignores the case where neither
                        // exists.
                        try {
                            slots[slotIndex + 1] = slots[slotIndex + 1].copy(isSelected = true)
                        } catch (e: Exception) {
                            runCatching {
                                slots[slotIndex - 1] = slots[slotIndex - 1].copy(isSelected = true)
                            }
                        }
                    }
                    // The slot for the removed time is dropped only after a neighbour has taken
                    // over the selection.
                    val remaining = slots.filter { it.time != updated.time }
                    state?.timeSlots?.clear()
                    state?.timeSlots?.addAll(remaining)
                }
                val sessionsLeft = items.filterIsInstance<SessionItem>()
                if (sessionsLeft.isNotEmpty()) return
            }
            getData()
        }
    }

    private fun resetLoading() {
        state?.isLoading?.value = false
    }

    /**
     * Takes one emission of the repository flow for the selected date and tab, and returns without
     * changes when no date is selected or the result is empty.
     */
    private suspend fun getTimeSlots(isMyAgenda: Boolean) {
        val date = state?.selectedDate?.value?.date ?: return
        val timeSlots = getTimeSlotsUseCase.repository.getTimeSlots(date, isMyAgenda)
            .map { slots -> slots.map { it.toTimeSlot() } }
            .first()
        if (timeSlots.isNotEmpty()) {
            val isLoading = state?.isLoading?.value ?: false
            var selected = state?.selectedTimeSlot?.value
            // while refreshing keep the current slot, otherwise take the first one not passed yet
            if (!isLoading || selected == null) {
                selected = timeSlots.firstOrNull { !it.isPast }
            }
            val current = selected
            // The first slot is used when nothing qualifies, or when a refresh no longer contains
            // the kept slot; if the kept slot was 10:00 and the refreshed list lacks 10:00,
            // timeSlots[0] wins.
            val timeSlot = if (current == null || (isLoading && timeSlots.firstOrNull { it.time == current.time } == null)) {
                timeSlots[0]
            } else {
                current
            }
            // The chosen slot may be an object kept from the previous list, so both it and the new
            // list's entry with the same time are marked selected.
            timeSlot.isSelected = true
            state?.timeSlots?.clear()
            timeSlots.firstOrNull { it.time == timeSlot.time }?.isSelected = true
            state?.timeSlots?.addAll(timeSlots)
            state?.selectedTimeSlot?.value = timeSlot
        }
    }

    /**
     * Fills both lists with five placeholder rows (ids 0 to 4, sessions with blank three-line
     * titles) to show while loading.
     */
    fun clearPlaceholders() {
        state?.timeSlots?.clear()
        state?.timeSlots?.addAll(
            mutableStateListOf<TimeSlot>().apply {
                repeat(5) {
                    add(TimeSlot(id = it, isPlaceholder = true))
                }
            }
        )

        state?.sessions?.clear()
        state?.sessions?.addAll(
            mutableStateListOf<SessionItem>().apply {
                repeat(5) {
                    add(SessionItem(id = it, title = listOf("", "", ""), isPlaceholder = true))
                }
            }
        )
    }

    fun removePlaceholders() {
        val timeSlots = state?.timeSlots
        val sessions = state?.sessions
        // Only the first entry is checked: a list whose first row is a placeholder is treated as
        // all placeholders and emptied, while real data is left alone.
        if (timeSlots != null && timeSlots.isNotEmpty() && timeSlots[0].isPlaceholder) {
            timeSlots.clear()
        }
        if (sessions != null && sessions.isNotEmpty()) {
            val first = sessions[0] as? SessionItem
            if (first != null && first.isPlaceholder) {
                sessions.clear()
            }
        }
    }

    fun getDatesWithTimeLineAndSessions() {
        clearPlaceholders()
        state?.selectedDate?.value?.loading = true
        viewModelScope.launch(loadDatesAction) {
            val dates = getDatesUseCase()
            val mappedDates = dates.map { it.toDateItem() }
            val isNotEmpty = mappedDates.isNotEmpty()
            if (isNotEmpty) {
                // Prefers the first date marked selected or highlighted, falling back to the last
                // date; an empty result only clears the loading state and placeholders and keeps
                // the old date list.
                val selectedDate =
                    mappedDates.firstOrNull { it.selected || it.highlighted } ?: mappedDates.last()
                selectedDate.active = true
                state?.dates?.clear()
                state?.dates?.addAll(mappedDates)
                state?.selectedDate?.value = selectedDate
                getData()
            } else {
                state?.selectedDate?.value?.loading = false
                resetLoading()
                removePlaceholders()
            }
        }
    }

    fun getData() {
        clearPlaceholders()
        // getSessions starts its own coroutine with its own error handler, while getTimeSlots
        // suspends inside this one under loadDatesAction.
        viewModelScope.launch(loadDatesAction) {
            val isMyAgenda = state?.isMyAgenda?.value ?: false
            val hasDateData = state?.selectedDate?.value?.date != null
            if (hasDateData) {
                getSessions()
                getTimeSlots(isMyAgenda)
            } else {
                removePlaceholders()
            }
        }
    }

    fun getSessions() {
        // The tab decides both the error handler and which error flag is cleared before loading.
        val isMyAgenda = state?.isMyAgenda?.value ?: false
        val query = state?.searchText?.value
        viewModelScope.launch(if (isMyAgenda) errorHandler else loadSessionsAction) {
            state?.isEmpty?.value = false
            if (isMyAgenda) {
                state?.myAgendaError?.value = false
            } else {
                state?.allAgendaError?.value = false
            }
            state?.sessions?.clear()
            state?.sessions?.addAll(
                mutableStateListOf<SessionItem>().apply {
                    repeat(5) {
                        add(SessionItem(id = it, title = listOf("", "", ""), isPlaceholder = true))
                    }
                }
            )
            // With no selected date, an empty string is passed to the repository.
            val date = state?.selectedDate?.value?.date ?: ""
            val data = getSessionsUseCase.repository.getSessions(date, isMyAgenda).first()
            val result = arrayListOf<AgendaItem>()
            var lastDate = ""
            // Sessions without a start time are skipped. For sessions at 09:00, 09:00 and 10:00
            // the result is header 09:00, A, B, header 10:00, C, with each header labelled in the
            // 12-hour hour-minute format, or blank when formatting gives null.
            for (item in data) {
                val time = item.startTime
                if (time != null) {
                    // a header starts every new start time
                    if (time != lastDate) {
                        result.add(
                            DateHeader(
                                formatDate(time, DateFormats.DATE_INPUT2, DateFormats.HOUR_MINUTES_12_FORMAT) ?: "",
                                time
                            )
                        )
                        lastDate = time
                    }
                    // A repeated id replaces the earlier row at its position instead of adding a
                    // second row.
                    var index = result.indexOfFirst { it.id == item.id }
                    if (index != -1) {
                        result.removeAt(index)
                    }
                    if (index == -1) index = result.size
                    result.add(
                        index,
                        item.toSessionItem(
                            { setEvent(AgendaEvent.OpenSession(it)) },
                            { toggleBookmark(it.toSession(), !it.isBookmarked) },
                        )
                    )
                }
            }

            // The built list replaces the placeholders, and resetFlags then clears both error
            // flags.
            state?.sessions?.clear()
            state?.sessions?.addAll(result)
            resetFlags()
            resetFlags()
        }
    }

}
