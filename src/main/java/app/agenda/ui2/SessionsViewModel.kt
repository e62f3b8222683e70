/*
 * Drives the agenda screen's state: it loads the event days, the chosen day's time line and
 * sessions, and the user's own agenda rows into the lists and flags of AgendaViewState, and turns
 * screen events into state changes, loads or queued MeetingDetailAction navigation. Work starts in
 * the init blocks, where loadDays picks the chosen day and calls refresh. refresh shows shimmer
 * placeholders, then runs loadTimeLine before loadSessions in one coroutine. loadSessions writes
 * its list only if the day and search text are still current, then ends in retry, which drops
 * leftover shimmer rows, rebuilds My Agenda from the last collected agenda and clears both error
 * flags. Failures go through three handlers that set a tab's error flag or stop the refreshing
 * indicator.
 */
package app.agenda.ui2

import app.agenda3.AgendaViewState
import app.agenda3.AddToAgendaBtnClicked
import app.agenda3.HideMyAgendaEvent
import app.agenda3.MeetingDetailEvent
import app.agenda3.MeetingReceiverEvent
import app.agenda3.OpenMeetingEvent
import app.agenda3.OpenPendingEvent
import app.agenda3.PageEvent
import app.agenda3.RefreshScreenEvent
import app.agenda3.ReloadAgendaAndOpenPendingEvent
import app.agenda3.ReloadAgendaEvent
import app.agenda3.RemoveFromAgendaEvent
import app.agenda3.SelectedDateChanged
import app.agenda3.SessionClickEvent
import app.agenda3.SessionDetailsClickedEvent
import app.agenda3.ShowMyAgendaEvent
import app.agenda3.TabChangedEvent
import app.agenda3.TimeLineClickState
import app.agenda3.TimeLineItemChanged
import app.agenda2.AgendaItemUiModel
import app.agenda2.AgendaRow
import app.favourites.CoroutineErrorHandler
import dates.DateFormatType
import app.foreground.ForegroundNotificationManager
import app.request.domain.MyAgendaUseCase as DelegatingAdapter
import app.network.cache.LottieNetworkCacheHelper
import app.request.domain.FetchListUseCase
import app.request.domain.FetchUseCase
import app.request.domain.RepoProvider
import app.session.SessionBaseUiModel
import app.session.SessionDayModel
import app.session.SessionListHeaderModel
import app.session.SessionUIModel
import app.sessions.domain.Session
import kotlin.Any as ProxyTask
import kotlin.Any as VenuesUseCase
import timeline.TimeLineUiModel
import app.timeline.mapper.toTimeLineItems
import app.ui.reformatDate
import app.ui.toUiModel
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.viewModelScope
import domain.user.CreateUserUseCase
import domain.user.SetUserStatusUseCase
import domain.user.UpdateUserUseCase
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.filterIsInstance
import app.model2.UpdateAgenda
import kotlinx.coroutines.launch
import meeting.detail.MeetingDetailAction
import sessions.update.BaseViewModel
import kotlin.coroutines.EmptyCoroutineContext
import app.mvi.BaseMviState
import app.ui.addNonNullItem
import app.meeting.uniqueId
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timeline.DateSelected
import timeline.PickerResult
import agenda.model.UserAgendaItemDomainModel
import app.model4.BaseEventModel
import app.meeting.ItemFactory
import meeting.ui.model.MeetingMemberUiModel

/**
 * getSessionsUpdates and getUserUpdatesUseCase are not kept as fields; they only reach
 * BaseViewModel's constructor. The state type is AgendaViewState and every screen event is a
 * PageEvent handled in handleEvent.
 */
class SessionsViewModel(
    getSessionsUpdates: RepoProvider,
    private val sessionRepository: FetchUseCase,
    private val getMessagesUseCase: FetchListUseCase,
    private val sessionListUseCase: FetchListUseCase,
    private val sessionFlowUseCase: FetchUseCase,
    private val settingsStore: ProxyTask,
    private val mediaRepository: DelegatingAdapter,
    private val dateFormatter: LottieNetworkCacheHelper,
    private val dateProvider: LottieNetworkCacheHelper,
    private val webSocketClient: DelegatingAdapter,
    val tokenStore: VenuesUseCase,
    private val analyticsTracker: LottieNetworkCacheHelper,
    private val getUserSettingsUseCase: UpdateUserUseCase,
    private val getSessionDetailsUseCase: SetUserStatusUseCase,
    getUserUpdatesUseCase: CreateUserUseCase,
    private val notificationManager: ForegroundNotificationManager,
) : BaseViewModel<AgendaViewState, PageEvent>(getSessionsUpdates, getUserUpdatesUseCase) {

    /**
     * A coroutine launched with this handler that throws sets sessionsNetworkError to true; retry
     * sets it back to false.
     */
    private val sessionsAction = CoroutineErrorHandler {
        state?.sessionsNetworkError?.value = true
    }

    /**
     * The My Agenda counterpart: RefreshScreenEvent and toggleSessions pick it while the My Agenda
     * tab is showing.
     */
    private val userAction = CoroutineErrorHandler {
        state?.myAgendaNetworkError?.value = true
    }

    /**
     * Used by refresh and handleLoadError; a failure only turns isRefreshing off, leaving whatever
     * placeholder rows resetItems put in.
     */
    private val refreshAction = CoroutineErrorHandler {
        state?.isRefreshing?.value = false
    }

    /**
     * These launches run before any day is chosen, so loadTimeLine may return at once and
     * loadSessions may load for no date; that is why loadSessions checks the chosen day again
     * before writing.
     */
    init {
        launchWork(EmptyCoroutineContext) { loadTimeLine() }
        launchWork(EmptyCoroutineContext) { loadSessions() }
        launchWork(EmptyCoroutineContext) { hideLoading() }
    }

    // Loads the sessions of the chosen day and groups them under start time headers.
    private suspend fun loadSessions() {
        // A missing day falls back to the same default used in the check at the end, so both sides
        // compare equal while no day is chosen.
        val date = state?.chosenDay?.value?.date ?: ""
        // The returned flow is collected in full by toList below before any row is built.
        val sessionsFlow = sessionRepository(date)
        // The search field's text narrows the day's sessions to those whose title holds it.
        val search = state?.searchText?.value.orEmpty().trim()
        // Holds the previous kept session's start time, so a header is added only when the time
        // changes. Example: 09:00, 09:00, 10:00 give header, session, session, header, session; if
        // 09:00 comes back later, it gets a second header.
        var lastStartTime = ""
        val items = ArrayList<SessionBaseUiModel>()
        for (session in sessionsFlow.toList()) {
            // Matching ignores case, and a session without a name is compared as an empty name.
            if (!session.name.orEmpty().contains(search, ignoreCase = true)) continue
            // Sessions without a subtitle are dropped, because the subtitle is the start time used
            // for grouping.
            val startTime = session.subtitle ?: continue
            if (startTime != lastStartTime) {
                // The header label is the start time reformatted from DATE_INPUT2 to the 12-hour
                // hour:minutes form, or empty text if reformatDate returns null; the raw start
                // time is kept as its second value.
                items.add(
                    SessionListHeaderModel(
                        reformatDate(
                            startTime,
                            DateFormatType.DATE_INPUT2,
                            DateFormatType.HOUR_MINUTES_12_FORMAT
                        ) ?: "",
                        startTime
                    )
                )
                lastStartTime = startTime
            }
            // A row with the same unique id (a duplicate in the flow) is removed and the new model
            // takes its old position; otherwise the model is appended. Example: rows [H1, A, H2]
            // and A again → A is replaced at index 1, not added after H2.
            var index = items.indexOfFirst { it.uniqueId == session.getUniqueId() }
            if (index != -1) {
                items.removeAt(index)
            }
            if (index == -1) {
                index = items.size
            }
            // The first callback queues navigation to session details, the second to the post
            // receiver form, both through postSideEffect.
            items.add(
                index,
                session.toUiModel(
                    { open -> postSideEffect { MeetingDetailAction.NavigateToSessionDetails(open) } },
                    { scheduleMeeting -> postSideEffect { MeetingDetailAction.NavigateToPostReceiverForm(scheduleMeeting) } }
                )
            )
        }
        // A load for a day that is no longer the chosen one (the first load, started before the days
        // are known, finishing after the chosen day's) leaves the list to the chosen day's load.
        if (date != (state?.chosenDay?.value?.date ?: "")) return
        // So does a load for a search text that has changed since.
        if (search != state?.searchText?.value.orEmpty().trim()) return
        // The shown list is replaced only after both checks pass, so a stale load never overwrites
        // the current day's rows.
        state?.sessionsWithHeaders?.clear()
        state?.sessionsWithHeaders?.addAll(items)
        retry()
    }

    // Loads the time line of the chosen day and keeps the previous selection while refreshing.
    private suspend fun loadTimeLine() {
        // The tab chooses the source: getMessagesUseCase for the sessions tab, mediaRepository for
        // My Agenda, both queried with the chosen day's date.
        val showMyAgenda = state?.showMyAgendaScreen?.value ?: false
        // Without a chosen day nothing loads, and the time line keeps its current items, such as
        // resetItems' shimmer.
        val date = state?.chosenDay?.value?.date ?: return
        val timeLineFlow = if (!showMyAgenda) {
            getMessagesUseCase(date)
        } else {
            mediaRepository(date)
        }
        val items = timeLineFlow.toTimeLineItems().toList()
        // An empty result leaves the existing items and selection as they are.
        if (items.isEmpty()) return

        // Outside a refresh, the first enabled item is chosen. During a refresh, the previous
        // selection is kept if its date is still present. Example: refreshing with 10:00 selected
        // and new items 09:00, 11:00 → 10:00 is gone, so items[0] (09:00) wins. If no item is
        // enabled, items[0] is chosen too.
        val keepSelection = state?.isRefreshing?.value ?: false
        var candidate = state?.selectedTimeLineItem?.value
        if (!keepSelection || candidate == null) {
            candidate = items.firstOrNull { !it.isDisabled }
        }
        val previous = candidate
        val selectedItem =
            if (previous == null || (keepSelection && items.none { it.date == previous.date })) {
                items[0]
            } else {
                previous
            }
        // selectedItem may be an object from the old list, so the new item with the same date is
        // also flagged; selectedTimeLineItem keeps the picked object itself.
        selectedItem.selected = true
        state?.timeLineItems?.clear()
        items.firstOrNull { it.date == selectedItem.date }?.selected = true
        state?.timeLineItems?.addAll(items)
        state?.selectedTimeLineItem?.value = selectedItem
    }

    // Clears the loading flags and shows shimmer placeholders in the sessions list.
    private fun resetSessionsLoading(isMyAgenda: Boolean) {
        // Only the error flag of the tab being loaded is cleared; the other tab's flag stays as it
        // was.
        state?.isLoading?.value = false
        if (isMyAgenda) {
            state?.myAgendaNetworkError?.value = false
        } else {
            state?.sessionsNetworkError?.value = false
        }
        state?.sessionsWithHeaders?.clear()
        state?.sessionsWithHeaders?.let { sessions ->
            val shimmerList = mutableStateListOf<SessionBaseUiModel>()
            // Five SessionUIModel placeholders with ids 0 to 4 and three empty badges;
            // clearEmptyItems removes them when the first row reports showShimmer.
            repeat(5) {
                shimmerList.add(
                    SessionUIModel(
                        uniqueId = it,
                        badges = listOf("", "", "")
                    )
                )
            }
            sessions.addAll(shimmerList)
        }
    }

    /**
     * The cast holds as long as the state value is the AgendaViewState that getInitialState
     * supplies.
     */
    override fun getSecondaryState(): AgendaViewState {
        return state.value as AgendaViewState
    }

    /**
     * Some cases change state directly, some launch loads and the navigation ones only queue a
     * MeetingDetailAction; sendEvent also routes here, so one event can chain into another.
     */
    override fun handleEvent(event: PageEvent) {
        when (event) {
            is RefreshScreenEvent -> {
                // The tab is read when the event arrives, so a failure sets the error flag of the
                // tab that was showing.
                val accessed = state?.showMyAgendaScreen?.value ?: false
                viewModelScope.launch(if (accessed) userAction else sessionsAction) {
                    resetSessionsLoading(accessed)
                    loadSessions()
                }
            }

            // Only the flag flips; unlike TabChangedEvent, nothing reloads here.
            HideMyAgendaEvent -> {
                state?.showMyAgendaScreen?.value = false
            }

            MeetingDetailEvent -> {
                postSideEffect { MeetingDetailAction.NavigateToMeetingDetails }
            }

            is SessionDetailsClickedEvent -> {
                // Turns off the list's scroll-to-position and marks another screen as opening
                // before queueing navigation; SessionClickEvent does the same.
                state?.disableSessionsScrollToPosition?.value = true
                state?.isOpeningAnotherScreen?.value = true
                postSideEffect { MeetingDetailAction.NavigateToSessionDetails(event) }
            }

            is TimeLineItemChanged -> {
                // Records which item was picked and whether the pick came from the time line
                // itself; scrolling to position is allowed again.
                state?.isTimeLineClicked?.value = TimeLineClickState(
                    selectedDate = event.timeLineUiModel,
                    isFromTimeLineClicked = event.isFromTimeLineClicked
                )
                state?.disableSessionsScrollToPosition?.value = false
                // Builds a new list of copies where only the item with the event's id is selected.
                // Example: ids 1, 2, 3 with event id 2 → [1 off, 2 on, 3 off]. If no id matches,
                // every item ends unselected, but selectedTimeLineItem is still set to the event's
                // item.
                mutableStateListOf<TimeLineUiModel>().let {
                    val timeLineItems = state?.timeLineItems
                    val selectedItem = TimeLineUiModel.withSelected(event.timeLineUiModel, true)
                    timeLineItems?.forEach { item ->
                        it.add(
                            if (item.id == event.timeLineUiModel.id) {
                                selectedItem
                            } else {
                                TimeLineUiModel.withSelected(
                                    item,
                                    false
                                )
                            }
                        )
                    }
                    state?.selectedTimeLineItem?.value = selectedItem
                    // The list is swapped only after it is fully built, so it never holds two
                    // selected entries.
                    state?.timeLineItems?.clear()
                    state?.timeLineItems?.addAll(it)
                }
            }

            is AddToAgendaBtnClicked -> event.session.btnClickAction?.invoke(event.session)

            is TabChangedEvent -> {
                // Tab index 1 counts as My Agenda and any other index as sessions. Only a real
                // change, or a missing flag holder, acts. With no chosen day, handleLoadError
                // falls back to today; with search text, only the sessions reload and the time
                // line stays; otherwise a full refresh runs.
                val accessed = (event.selectedTab == 1)
                val showMyAgendaScreen = state?.showMyAgendaScreen
                if (showMyAgendaScreen == null || accessed != showMyAgendaScreen.value) {
                    showMyAgendaScreen?.value = accessed
                    when (state?.chosenDay?.value?.date) {
                        null -> handleLoadError()
                        else -> {
                            when (state?.searchText?.value?.isNotEmpty() == true) {
                                true -> toggleSessions()
                                false -> refresh()
                            }
                        }
                    }
                }
            }

            is SelectedDateChanged -> {
                // Days are compared by title, so picking the day already chosen does nothing.
                if (state?.chosenDay?.value?.title != event.day.title) {
                    state?.chosenDay?.value = event.day
                    val currentIndex = state?.sessionsDatesList?.indexOfFirst {
                        it.checked
                    }
                    val newIndex =
                        state?.sessionsDatesList?.indexOfFirst {
                            it.title == event.day.title
                        }
                    val list =
                        state?.sessionsDatesList ?: mutableStateListOf()
                    // The checked mark moves by replacing entries with copies, the old one
                    // unchecked first and then the new one checked. With no sessionsDatesList both
                    // indexes are null, and nothing is replaced.
                    currentIndex?.let {
                        list[it] = SessionDayModel.withChecked(list[it], false)
                    }
                    newIndex?.let {
                        list[it] = SessionDayModel.withChecked(list[it], true)
                    }
                    // A new day reloads both the time line and the sessions.
                    refresh()
                }
            }

            is MeetingReceiverEvent -> postSideEffect { MeetingDetailAction.NavigateToMeetingReceiverForm }

            // Only the flag flips; no load is started.
            ShowMyAgendaEvent -> {
                state?.showMyAgendaScreen?.value = true
            }

            is OpenMeetingEvent -> postSideEffect { MeetingDetailAction.NavigateToMeeting(event.meetingId) }

            OpenPendingEvent -> postSideEffect { MeetingDetailAction.NavigateToPendingRequests }

            is SessionClickEvent -> {
                state?.disableSessionsScrollToPosition?.value = true
                state?.isOpeningAnotherScreen?.value = true
                postSideEffect { MeetingDetailAction.NavigateToSession(event) }
            }

            // Reloads only the sessions list; the time line is left as it is.
            ReloadAgendaEvent -> {
                launchWork(EmptyCoroutineContext) { loadSessions() }
            }

            // The pending-requests navigation is queued right after the reload is launched,
            // without waiting for it to finish.
            ReloadAgendaAndOpenPendingEvent -> {
                launchWork(EmptyCoroutineContext) { loadSessions() }
                sendEvent(OpenPendingEvent)
            }

            is RemoveFromAgendaEvent -> {
                // Only drops the row from the local list.
                val item = event.item
                launchWork(EmptyCoroutineContext) {
                    state?.userAgendaItems?.remove(item)
                }
            }
        }
    }

    /**
     * loadSessions ends here, so each successful sessions load also clears shimmer, rebuilds My
     * Agenda rows and resets both error flags after the base's retry.
     */
    override fun retry() {
        super.retry()
        clearEmptyItems()
        showUserAgenda()
        state?.myAgendaNetworkError?.value = false
        state?.sessionsNetworkError?.value = false
    }

    /**
     * On the sessions tab, the row with the same unique id is replaced in place by a fresh model,
     * and a session not in the list is not added. On My Agenda, a session with timeLineEnabled
     * triggers a full refresh, and any other session is removed from userAgendaItems.
     */
    override fun onSessionToggled(session: Session) {
        val isAgenda = state?.showMyAgendaScreen?.value == true
        val myAgendaList = state?.sessionsWithHeaders
        val myMeetingList = state?.userAgendaItems
        val sessionItem = session.toUiModel(
            { open -> postSideEffect { MeetingDetailAction.NavigateToSessionDetails(open) } },
            { scheduleMeeting -> postSideEffect { MeetingDetailAction.NavigateToPostReceiverForm(scheduleMeeting) } }
        )
        val sessionDate = sessionItem.startDate
        val sessionUniqueId = sessionItem.uniqueId
        if (!isAgenda) {
            val matchedSessionItem =
                myAgendaList?.firstOrNull {
                    it.uniqueId == sessionUniqueId
                }
            val index = myAgendaList?.indexOf(matchedSessionItem)
            if (index != null && index != -1) {
                myAgendaList.removeAt(index)
                myAgendaList.add(index, sessionItem)
            }
        } else {
            if (session.timeLineEnabled == true) {
                refresh()
                return
            } else {
                val agendaMatchItem =
                    myMeetingList?.firstOrNull {
                        it.uniqueId == sessionUniqueId
                    }
                val scheduledIndex = myMeetingList?.indexOf(agendaMatchItem)
                if (scheduledIndex != null && scheduledIndex != -1) {
                    myMeetingList.removeAt(scheduledIndex)
                    val currentDateAgendaItems =
                        myMeetingList.filter {
                            it.day == sessionDate
                        }
                    // The removed session was the last one of its day, so its header and time line entry go too.
                    if (currentDateAgendaItems.size == 1) {
                        // After the removal, one remaining row of that day means only its header
                        // is left, taken as the row just above the removed one; its day is then
                        // looked up in the time line.
                        val previousIndex = (scheduledIndex - 1)
                        val previousTimeId = myMeetingList[previousIndex].day
                        myMeetingList.removeAt(previousIndex)

                        val currentLocalTimeLine =
                            state?.timeLineItems?.let { items ->
                                items.firstOrNull { it.date == previousTimeId }
                            }

                        // The index is 0 when there is no time line list, and -1 when no entry has
                        // that date.
                        val currentLocalTimeLineIndex = state?.timeLineItems?.let { items ->
                            items.indexOfFirst {
                                it.date == previousTimeId
                            }
                        } ?: 0
                        val newTimeLineItems =
                            state?.timeLineItems?.toMutableList()
                                ?: emptyList<TimeLineUiModel>()

                        val newList = newTimeLineItems.toMutableList()

                        // Move the selection to a neighbouring time line entry.
                        if (currentLocalTimeLine != null && currentLocalTimeLine.selected) {
                            // The entry after is tried first; an index past the end throws, and
                            // the entry before is tried; if that fails too, nothing is selected.
                            // Example: removing the last of three entries (index 2) selects index
                            // 1.
                            try {
                                val item = TimeLineUiModel.withSelected(
                                    newList[currentLocalTimeLineIndex + 1],
                                    true
                                )
                                newList[currentLocalTimeLineIndex + 1] = item
                            } catch (e: Exception) {
                                try {
                                    val item = TimeLineUiModel.withSelected(
                                        newList[currentLocalTimeLineIndex - 1],
                                        true
                                    )
                                    newList[currentLocalTimeLineIndex - 1] = item
                                } catch (ignored: Throwable) {
                                }
                            }
                        }

                        // Entries with the removed session's date are dropped, so the neighbour
                        // keeps the selection.
                        val copy =
                            newList.filterNot { it.date == sessionDate }

                        state?.timeLineItems?.clear()
                        state?.timeLineItems?.addAll(copy)

                    }
                    // With no AgendaItemUiModel rows left, only headers remain, so everything
                    // reloads.
                    val filterIsInstance = myMeetingList.filterIsInstance<AgendaItemUiModel>()
                    val isEmpty = filterIsInstance.isEmpty()
                    if (isEmpty) refresh()
                    return
                }
            }
        }
    }

    /**
     * The refreshing indicator stops before the base's own end-of-work handling.
     */
    override fun hideLoading() {
        state?.isRefreshing?.value = false
        // The base's end of work: it also clears the failed-load flag (retry() ends here).
        super.hideLoading()
    }

    /**
     * Placeholders are shown at once, before the coroutine starts. The time line then the sessions
     * load in order, so a failure in loadTimeLine skips loadSessions, and refreshAction turns
     * refreshing off.
     */
    fun refresh() {
        resetItems()
        viewModelScope.launch(refreshAction) {
            loadTimeLine()
            loadSessions()
        }
    }

    /**
     * The current chosen day is marked as today in place. Inside the coroutine, the last listed
     * day flagged isToday becomes chosen; with none, the chosen day stays. Then both loads run.
     */
    fun handleLoadError() {
        this.resetItems()
        state?.chosenDay?.value?.isToday = true
        viewModelScope.launch(refreshAction) {
            state?.sessionsDatesList?.forEach { item ->
                if (item.isToday) {
                    state?.chosenDay?.value = item
                }
            }
            loadTimeLine()
            loadSessions()
        }
    }

    /**
     * Reloads only the sessions with shimmer, under the error handler of the current tab;
     * searching holds the My Agenda tab flag, and the time line is untouched.
     */
    fun toggleSessions() {
        val searching = state?.showMyAgendaScreen?.value ?: false
        viewModelScope.launch(if (searching) userAction else sessionsAction) {
            resetSessionsLoading(searching)
            loadSessions()
        }
    }

    /**
     * Only the first entry of each list is checked: a shimmer first item clears the whole time
     * line, and a first SessionUIModel row with showShimmer clears the whole sessions list.
     * userAgendaItems is not touched here; showUserAgenda replaces it.
     */
    fun clearEmptyItems() {
        val timeLineItems = state?.timeLineItems
        val sessionsWithHeaders = state?.sessionsWithHeaders
        if (timeLineItems != null && timeLineItems.isNotEmpty()
            && timeLineItems[0].showShimmer
        ) timeLineItems.clear()
        sessionsWithHeaders.let {
            if (it != null && it.isNotEmpty() && (it[0] as? SessionUIModel)?.showShimmer == true) it.clear()
        }
    }

    /**
     * Fills all three lists with five placeholders each: time line ids 0 to 4, and session and
     * agenda rows with uniqueId 0 to 4.
     */
    fun resetItems() {
        state?.timeLineItems?.clear()
        state?.timeLineItems?.let { timeLineItems ->
            val shimmerModels = mutableStateListOf<TimeLineUiModel>()
            repeat(5) {
                shimmerModels.add(TimeLineUiModel(id = it))
            }
            timeLineItems.addAll(shimmerModels)
        }

        state?.sessionsWithHeaders?.clear()
        state?.sessionsWithHeaders?.let { sessionsWithHeaders ->
            val shimmerList = mutableStateListOf<SessionBaseUiModel>()
            repeat(5) {
                shimmerList.add(
                    SessionUIModel(
                        uniqueId = it,
                        badges = listOf("", "", "")
                    )
                )
            }
            sessionsWithHeaders.addAll(shimmerList)
        }

        state?.userAgendaItems?.clear()
        state?.userAgendaItems?.let { userAgendaItems ->
            val shimmerList = mutableStateListOf<AgendaRow>()
            repeat(5) {
                shimmerList.add(AgendaItemUiModel(uniqueId = it))
            }
            userAgendaItems.addAll(shimmerList)
        }
    }

    /** The view state is the state flow's value, where the handlers read it as `state?.`. */
    override fun getInitialState(): BaseMviState = AgendaViewState()

    /** A one-shot navigation request for the screen (AgendaEffects). */
    private fun postSideEffect(action: () -> MeetingDetailAction) {
        // The lambda is invoked here at once, and its action is added to the base's uiEvent.
        uiEvent.addNonNullItem(action())
    }

    /**
     * Every caller passes EmptyCoroutineContext, so these launches get no error handler of their
     * own, unlike the viewModelScope.launch calls above.
     */
    private fun launchWork(context: CoroutineContext, action: suspend CoroutineScope.() -> Unit) =
        launchWithContext(context, action)

    /**
     * Internal events go through the same handleEvent and run synchronously.
     */
    private fun sendEvent(event: PageEvent) = handleEvent(event)

    /**
     * Kotlin runs init blocks in declaration order, so this starts after the three launches above;
     * loadDays is what first sets the chosen day.
     */
    init {
        launchWork(EmptyCoroutineContext) { loadDays() }
    }

    /**
     * The date picker's result (its destination's result recipient): a picked day becomes the
     * chosen day; a cancelled picker changes nothing.
     */
    fun onDateSelectionResult(result: PickerResult) {
        if (result is DateSelected) handleEvent(SelectedDateChanged(result.selectedDate))
    }

    // Loads the event days: today's, or else the first, becomes the chosen day, and its time line
    // and sessions load.
    private suspend fun loadDays() {
        // Today is formatted as yyyy-MM-dd in the device's time zone, and a day counts as today
        // only if its date string is exactly equal to this.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        // A day without dayId uses its position in the fetched list as its id.
        val days = sessionListUseCase.fetchAll().mapIndexed { index, day ->
            SessionDayModel(id = day.dayId ?: index, title = day.name, date = day.date, isToday = day.date == today)
        }
        // With no days, the lists and chosen day stay as they were, and no refresh runs.
        if (days.isEmpty()) return
        // Example: three days where the second matches today → the second is chosen; if none
        // matches, the first is chosen.
        val chosen = days.firstOrNull { it.isToday } ?: days[0]
        state?.sessionsDatesList?.clear()
        // Only the chosen entry, found by identity, is copied with isChecked true; chosenDay gets
        // its own checked copy.
        state?.sessionsDatesList?.addAll(days.map { if (it === chosen) it.copy(isChecked = true) else it })
        state?.chosenDay?.value = chosen.copy(isChecked = true)
        refresh()
    }

    /** The user's agenda as last read from user_agenda_table. */
    private var userAgenda: List<UserAgendaItemDomainModel> = emptyList()

    /**
     * Runs after userAgenda is initialised, because property initialisers and init blocks run in
     * declaration order.
     */
    init {
        // My Agenda: GET user_agendas fills user_agenda_table, and each change of the table shows.
        launchWork(EmptyCoroutineContext) {
            // Each emission replaces userAgenda with its UserAgendaItemDomainModel entries, drops
            // other types and rebuilds the rows.
            mediaRepository.userAgenda(this).collect { items ->
                userAgenda = items.filterIsInstance<UserAgendaItemDomainModel>()
                showUserAgenda()
            }
        }
    }

    init {
        // A meeting accepted or declined here ("update_agenda", MeetingViewModel) reads the agenda again.
        launchWork(EmptyCoroutineContext) {
            // Only UpdateAgenda events from notificationManager trigger a reload; other event
            // types are filtered out.
            notificationManager.events.filterIsInstance<UpdateAgenda>().collect { reloadUserAgenda() }
        }
    }

    /** GET user_agendas again into user_agenda_table; the collector above shows what changed. */
    fun reloadUserAgenda() = launchWork(EmptyCoroutineContext) { mediaRepository.userAgenda(this) }

    /** My Agenda's rows; removing a session takes it off the list and out of the schedule. */
    private fun showUserAgenda() {
        // Rows come from the last collected agenda and the day list. Removing a row both deletes
        // it through RemoveFromAgendaEvent and calls toggleSession with a BaseEventModel built
        // from the item and false. Editing goes to editMeeting, and opening goes to
        // OpenMeetingEvent.
        val rows = userAgendaRows(
            userAgenda,
            state?.sessionsDatesList.orEmpty(),
            { id -> postSideEffect { MeetingDetailAction.NavigateToSessionDetails(id) } },
            { item ->
                handleEvent(RemoveFromAgendaEvent(item))
                // An item without itemId is passed with id 0.
                toggleSession(BaseEventModel(item.itemId ?: 0, item.title, null, item.type, true, item.venue, null, item.eventStart), false)
            },
            ::editMeeting,
            { id -> handleEvent(OpenMeetingEvent(id)) },
        )
        // All rows are replaced, so shimmer or removed rows do not survive a rebuild.
        state?.userAgendaItems?.clear()
        state?.userAgendaItems?.addAll(rows)
    }

    /**
     * My Agenda's edit of a meeting: one that has not started opens the request-meeting screen with
     * the meeting's id and its mate as the row shows it (ItemFactory's OpenEditMeeting); an item
     * without an id, or one started or of unknown start, is left as it is.
     */
    private fun editMeeting(item: AgendaItemUiModel) {
        // Without an id, nothing happens.
        val meetingId = item.itemId ?: return
        // The mate comes from the row's name, first profile picture and title; missing values
        // become empty text.
        val mate = MeetingMemberUiModel(
            name = item.name.orEmpty(),
            image = item.profilePictures?.firstOrNull().orEmpty(),
            title = item.title.orEmpty(),
        )
        // Only hasStarted exactly false acts; null and true leave the item as it is.
        if (item.hasStarted == false) uiEvent.addNonNullItem(ItemFactory(meetingId, mate, 2).invoke())
    }
}
