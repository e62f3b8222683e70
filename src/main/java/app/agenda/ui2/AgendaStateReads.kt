package app.agenda.ui2

import app.agenda2.AgendaHeaderModel
import app.agenda2.AgendaItemUiModel
import app.agenda2.AgendaRow
import app.agenda3.AgendaViewState
import app.agenda3.RemoveFromUserAgenda
import app.agenda3.SelectedDateChanged
import app.agenda3.TabChangedEvent
import app.agenda3.TimeLineClickState
import app.agenda3.TimeLineItemChanged
import app.model4.BaseEventModel
import app.mvi.BaseMviState
import app.session.SessionDayModel
import app.session.SessionUIModel
import kotlinx.coroutines.flow.MutableStateFlow
import timeline.TimeLineUiModel

/*
 * The agenda view model reads its view state as `state?.x`: its state flow holds the AgendaViewState
 * (SessionsViewModel.getInitialState), and these read its holders through the flow's value.
 */
private val MutableStateFlow<BaseMviState?>.agenda: AgendaViewState? get() = value as AgendaViewState?

internal val MutableStateFlow<BaseMviState?>.chosenDay get() = agenda?.chosenDay
internal val MutableStateFlow<BaseMviState?>.sessionsDatesList get() = agenda?.sessionsDatesList
internal val MutableStateFlow<BaseMviState?>.showMyAgendaScreen get() = agenda?.showMyAgendaScreen
internal val MutableStateFlow<BaseMviState?>.sessionsNetworkError get() = agenda?.sessionsNetworkError
internal val MutableStateFlow<BaseMviState?>.myAgendaNetworkError get() = agenda?.myAgendaNetworkError
internal val MutableStateFlow<BaseMviState?>.isRefreshing get() = agenda?.isRefreshing
internal val MutableStateFlow<BaseMviState?>.isLoading get() = agenda?.isLoading
internal val MutableStateFlow<BaseMviState?>.disableSessionsScrollToPosition get() = agenda?.disableSessionsScrollToPosition
internal val MutableStateFlow<BaseMviState?>.isOpeningAnotherScreen get() = agenda?.isOpeningAnotherScreen
internal val MutableStateFlow<BaseMviState?>.isTimeLineClicked get() = agenda?.isTimeLineClicked
internal val MutableStateFlow<BaseMviState?>.timeLineItems get() = agenda?.timeLineItems
internal val MutableStateFlow<BaseMviState?>.selectedTimeLineItem get() = agenda?.selectedTimeLineItem
internal val MutableStateFlow<BaseMviState?>.searchText get() = agenda?.searchText
internal val MutableStateFlow<BaseMviState?>.sessionsWithHeaders get() = agenda?.sessionsWithHeaders
internal val MutableStateFlow<BaseMviState?>.userAgendaItems get() = agenda?.userAgendaItems

/* The events and models under the names the view model reads. */
internal val TimeLineItemChanged.timeLineUiModel get() = timeLineItem
internal val TimeLineItemChanged.isFromTimeLineClicked get() = isItemClicked
internal val TabChangedEvent.selectedTab get() = index
internal val RemoveFromUserAgenda.item get() = agendaItem
internal val SelectedDateChanged.day get() = date
internal val SessionDayModel.checked get() = isChecked
internal val TimeLineUiModel.date get() = timeStamp
internal val TimeLineUiModel.isDisabled get() = hasPassed
internal var TimeLineUiModel.selected
    get() = isSelected
    set(value) {
        isSelected = value
    }
internal val SessionUIModel.btnClickAction get() = toggleAddToSchedule
internal val SessionUIModel.startDate get() = date

/** A session added to the user's schedule changes the My Agenda time line. */
internal val BaseEventModel.timeLineEnabled get() = visible

/** The day of a row of the user's agenda: an item's date, a header's stamp. */
internal val AgendaRow.day: String
    get() = when (this) {
        is AgendaItemUiModel -> date
        is AgendaHeaderModel -> stamp
        else -> time
    }

/** A day with its checked flag set to [checked]. */
internal fun SessionDayModel.CREATOR.withChecked(day: SessionDayModel, checked: Boolean) =
    day.copy(isChecked = checked)

internal fun TimeLineClickState(selectedDate: TimeLineUiModel?, isFromTimeLineClicked: Boolean) =
    TimeLineClickState(isTimeLineClicked = isFromTimeLineClicked, timeLineItem = selectedDate)

/** A shimmer row of the sessions list; its placeholder badges are drawn by the shimmer. */
internal fun SessionUIModel(uniqueId: Int, @Suppress("UNUSED_PARAMETER") badges: List<String>) = SessionUIModel(
    id = uniqueId,
    speakersImages = emptyList(),
    showShimmer = true,
    toggleAddToSchedule = null,
    onClick = null,
)

/** A shimmer row of the user's agenda. */
internal fun AgendaItemUiModel(uniqueId: Int) = AgendaItemUiModel(itemId = uniqueId, showShimmer = true)
