/*
 * Filters sessions by a SessionsFilterUIModel and lists the results under date headers.
 * Construction dispatches ShowScreenResult, whose handling stores the filter in
 * FilterResultsViewState and calls reload. reload first shows placeholder rows through
 * dismissLoading, then, in viewModelScope, converts the UI filter to a domain filter, loads
 * matching sessions and replaces resultSessions with the grouped rows. ScreenActionHandler
 * instances send row clicks, bookmark toggles and load failures back into this class.
 */
package agenda.filter.presentation

import agenda.AgendaResult
import agenda.ApplyFilters
import agenda.ClearFilters
import agenda.DismissFilters
import agenda.EditMeeting
import agenda.FilterResultsViewState
import agenda.ItemToggle
import agenda.RefreshFilters
import agenda.ReloadFilters
import agenda.ScreenIndexEvent
import agenda.ShowScreenResult
import briridex.BririDexRepository
import androidx.lifecycle.viewModelScope
import app.favourites.ErrorHandlerAdapter
import app.filter.model.SessionsFilterUIModel
import meeting.ui.model.MeetingMemberUiModel
import app.request.domain.RepoProvider
import app.session.SessionUIModel
import camera2.control.FilterUseCase
import domain.model.SessionTypeDomainModel
import domain.model.SessionsFilterDomainModel
import domain.model.TrackDomainModel
import domain.model.VenueDomainModel
import domain.user.CreateUserUseCase
import app.meeting.ItemFactory
import app.canvas.DefaultProviders
import app.filter.model.DateHeaderUiModel
import app.ui.toUiModel
import app.settings.ErrorHolder
import app.dispatch.SwitchingFunction0
import app.filter.model.SessionUiModel
import app.session.SessionBaseUiModel
import app.util.coroutines.DateFormatType
import app.util.coroutines.reformatDate
import app.model4.SessionDayDomainModel as SessionDayEntity
import app.model4.BaseEventModel
import app.favourites.ViewState
import app.favourites.NavigationMarker
import sessions.update.BaseViewModel
import kotlinx.coroutines.launch

/**
 * onlySelected is fixed for the instance: it is copied into isMyAgenda, passed to loadFilters, and
 * used again to keep only sessions whose visible is true.
 */
class BririDexViewModel(getSessionsUpdates: RepoProvider, private val filterUseCase: FilterUseCase, filter: SessionsFilterUIModel, private val onlySelected: Boolean, getUserUpdatesUseCase: CreateUserUseCase) :
	BaseViewModel(getSessionsUpdates = getSessionsUpdates, getUserUpdatesUseCase = getUserUpdatesUseCase)
{
	// Marks the screen as failed when loading the filtered sessions throws.
	private val errorHandler = ErrorHandlerAdapter(onError = ScreenActionHandler(this, 1))

	init
	{
		dispatchEvent(ShowScreenResult(sessionsFilter = filter))
		// Every state access uses a nullable cast, so if the loading state is not a
		// FilterResultsViewState, each write is skipped silently.
		val state = getLoadingState() as? FilterResultsViewState
		state?.isMyAgenda?.value = onlySelected
	}

	override fun getSecondaryState(): ViewState = FilterResultsViewState()

	override fun handleEvent(modelEvent: NavigationMarker)
	{
		// A non-AgendaResult event throws ClassCastException, and an AgendaResult with no matching
		// branch throws ErrorHolder with id 18.
		val agendaEvent = modelEvent as AgendaResult
		when (agendaEvent)
		{
			ApplyFilters ->
			{
				updateState(update = DefaultProviders(index = 6))
			}

			ClearFilters ->
			{
				updateState(update = DefaultProviders(index = 7))
			}

			is ScreenIndexEvent ->
			{
				updateState(update = SwitchingFunction0(index = agendaEvent, unassigned = 19))
			}

			is ShowScreenResult ->
			{
				val filter = agendaEvent.sessionsFilter
				val state = getLoadingState() as? FilterResultsViewState
				state?.filter?.value = filter
				reload()
			}

			RefreshFilters ->
			{
				val state = getLoadingState() as? FilterResultsViewState
				state?.isRefreshing?.value = true
				reload()
			}

			ReloadFilters ->
			{
				reload()
			}

			DismissFilters ->
			{
				updateState(update = DefaultProviders(index = 8))
			}

			is EditMeeting ->
			{
				val item = agendaEvent.userAgendaItemUIModel
				// Items without an itemId are ignored, while a missing name, title or first
				// picture becomes an empty string.
				val intValue = item.itemId ?: return
				val name = item.name ?: ""
				val title = item.title ?: ""
				val meetingUser = MeetingMemberUiModel(
					image = item.profilePictures?.firstOrNull() ?: "",
					name = name,
					title = title
				)
				// Both null and true skip the update, so only an explicit false opens the meeting
				// editor.
				if (item.hasStarted == false)
					updateState(ItemFactory(index = intValue, item = meetingUser, altMode = 1))
			}

			is ItemToggle ->
			{
				if (agendaEvent.enabled)
				{
					val toggle = ConferenceListItem(agendaEvent.index, 0)
					updateState(toggle)
				}
			}

			else -> throw ErrorHolder(errorId = 18)
		}
	}

	/**
	 * Replaces the results with eight placeholder sessions, ids 0 to 7, each with three empty
	 * speaker images and not added to the schedule.
	 */
	override fun dismissLoading()
	{
		super.dismissLoading()
		val state1 = getLoadingState() as? FilterResultsViewState
		state1?.resultSessions?.clear()
		val state2 = getLoadingState() as? FilterResultsViewState
		state2?.resultSessions?.addAll(elements = List<SessionBaseUiModel>(
			8
		) { index ->

			SessionUiModel(
				data = SessionUIModel(
					id = index,
					speakersImages = listOf("", "", ""),
					addedToSchedule = false,
				)
			)
		})
	}

	/**
	 * Swaps in a freshly built row at the position of the loaded row with the same id, keeping the
	 * list order. When no row matches, item is null, indexOf returns -1, and the list is
	 * unchanged.
	 */
	override fun onSessionToggled(adapter: BaseEventModel)
	{
		val state = getLoadingState() as? FilterResultsViewState
		val list = state?.resultSessions
		val uiModel = adapter.toUiModel(
			onClick = ScreenActionHandler(this, 2),
			onBookmarkToggle = ScreenActionHandler(this, 3))
		val item0 = SessionUiModel(data = uiModel)

		val result = list?.filterIsInstance<SessionUiModel>()
		val item = result?.firstOrNull {
			it.data.id == item0.data.id
		}
		val position = list?.indexOf(element = item)
		if (list != null && position != null && position != -1)
		{
			list.removeAt(index = position)
			list.add(index = position, element = item0)
		}
	}

	/**
	 * Shows placeholders at once and then loads in a coroutine, so the results are replaced only
	 * after loadFilters returns.
	 */
	fun reload()
	{
		dismissLoading()
		viewModelScope.launch(context = errorHandler)
		{

			val state = getLoadingState() as? FilterResultsViewState
			val sessionFilter = state?.filter?.value
			// A null list in the UI filter stays null in the domain filter rather than becoming
			// empty.
			val tracks = sessionFilter?.tracks?.map {
				TrackDomainModel(
					id = it.id,
					title = it.title,
				)
			}
			val venues = sessionFilter?.venues?.map {
				VenueDomainModel(
					id = it.id,
					title = it.title,
				)
			}
			val sessionTypes = sessionFilter?.sessionTypes?.map {
				SessionTypeDomainModel(
					id = it.id,
					title = it.title,
				)
			}
			val days = sessionFilter?.days?.map {
				SessionDayEntity(
					dayId = it.dayId,
					title = it.title,
					date = it.date,
				)
			}
			val domain = SessionsFilterDomainModel(
				tracks = tracks,
				venues = venues,
				sessionTypes = sessionTypes,
				days = days,
				fromHour = sessionFilter?.startHour,
				toHour = sessionFilter?.endHour
			)
			// The repository is cast to BririDexRepository, and a throw here ends the coroutine
			// before resultSessions is refilled.
			val sessions = (filterUseCase.repository as BririDexRepository).loadFilters(
				filter = domain,
				onlySelected = onlySelected
			)
			val holderFlow = if (onlySelected)
				sessions.filter { it.visible == true }
			else
				sessions
			// Sessions without a readable date are left out.
			val result = LinkedHashMap<String?, List<SessionBaseUiModel>>()
			for (session in holderFlow)
			{
				val date = reformatDate(
					date = session.subtitle,
					formatType1 = DateFormatType.DATE_INPUT2,
					formatType2 = DateFormatType.DAY_MONTH_YEAR6
				)
				// The LinkedHashMap keeps days in first-seen order. For sessions s1 on day A, s2
				// on day B and s3 on day A, the flattened result is header A, s1, s3, header B,
				// s2.
				if (!result.containsKey(date) && date != null)
					result[date] = listOf<SessionBaseUiModel>(DateHeaderUiModel(date = date))
				// The day's list is copied, appended to and stored back, since the map holds
				// read-only lists.
				val sessionsByDate = result[date]?.toMutableList()
				sessionsByDate?.add(SessionUiModel(data = session.toUiModel(
					onClick = ScreenActionHandler(this@BririDexViewModel, 4),
					onBookmarkToggle = ScreenActionHandler(this@BririDexViewModel, 5))))
				if (date != null)
					result[date] = sessionsByDate ?: emptyList()
			}
			val lis2 = getLoadingState() as? FilterResultsViewState
			lis2?.resultSessions?.clear()
			val lis3 = getLoadingState() as? FilterResultsViewState
			// Clearing and refilling keeps the same list instance while replacing the
			// placeholders.
			lis3?.resultSessions?.addAll(result.values.flatten())
			retry()
		}
	}
}
