/*
 * Routes UI callbacks into SessionsViewModel through one Callback1 type whose caseId, fixed at
 * construction, picks how the single argument is cast and which event or state change follows.
 * Most cases wrap the argument in an agenda event for dispatchEvent; others set loadingState error
 * flags after a failed load, flip a session's schedule membership, or push a navigation state. A
 * wrong argument type for the chosen case fails at its cast.
 */
package app.agenda.ui2

import app.functions.Callback1
import app.lifecycle.Result
import app.lifecycle.SingletonHolder
import app.lifecycle.FailureResult
import app.agenda3.AgendaViewState
import app.agenda3.SelectedDateChanged
import app.agenda3.TimeLineItemChanged
import app.agenda3.SessionDetailsClickedEvent
import app.agenda3.AddToAgendaBtnClicked
import app.agenda3.TabChangedEvent
import app.agenda3.RemoveFromUserAgenda
import app.agenda2.AgendaItemUiModel
import app.session.SessionUIModel
import app.meeting.ItemFactory
import app.mappers.toDataModel
import timeline.DateSelected as TimelineDateSelected
import timeline.Cancelled
import timeline.PickerResult
import timeline.TimeLineUiModel
import meeting.ui.model.MeetingMemberUiModel
import errors.ErrorHolder

/**
 * caseId never changes, so each instance always takes the same branch of invoke.
 */
class ResultDispatcher(
    val viewModel: SessionsViewModel,
    val caseId: Int
) : Callback1 {

    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                // Case 0 handles the date picker result: a SingletonHolder is ignored, a
                // FailureResult's value is read as the PickerResult, and any other Result throws
                // ErrorHolder.
                var result = p1 as Result
                if (result is SingletonHolder) return Unit
                if (result is FailureResult) {
                    val v = result.value as PickerResult?
                    if (v is TimelineDateSelected) {
                        viewModel.dispatchEvent(SelectedDateChanged(v.selectedDate))
                    } else if (v is Cancelled) {
                        // Nothing to do when the picker was cancelled.
                    } else
                        throw ErrorHolder(18)
                    return Unit
                } else
                    throw ErrorHolder(18)
            }
            1 -> {
                viewModel.dispatchEvent(TimeLineItemChanged(p1 as TimeLineUiModel, true))
                return Unit
            }
            2 -> {
                viewModel.dispatchEvent(AddToAgendaBtnClicked(p1 as SessionUIModel))
                return Unit
            }
            3 -> {
                // Cases 3, 7 and 9 send the same event for an Int argument.
                viewModel.dispatchEvent(SessionDetailsClickedEvent(p1 as Int))
                return Unit
            }
            4 -> {
                viewModel.dispatchEvent(TabChangedEvent(p1 as Int))
                return Unit
            }
            5 -> {
                viewModel.dispatchEvent(RemoveFromUserAgenda(p1 as AgendaItemUiModel))
                return Unit
            }
            6 -> {
                // Error path for both lists: each flag write is skipped when loadingState is null,
                // and clearEmptyItems runs last, after the shimmer is switched off.
                viewModel.hideLoading()
                (viewModel.loadingState as AgendaViewState?)?.myAgendaNetworkError?.value = true
                (viewModel.loadingState as AgendaViewState?)?.techneAgendaNetworkError?.value = true
                (viewModel.loadingState as AgendaViewState?)?.chosenDay?.value?.showShimmer = false

                viewModel.clearEmptyItems()
                return Unit
            }
            7 -> {
                viewModel.dispatchEvent(SessionDetailsClickedEvent(p1 as Int))
                return Unit
            }
            8 -> {
                val session = p1 as SessionUIModel
                // Passes the opposite of addedToSchedule, so a session already added (true) is
                // sent with false; case 10 repeats this exactly.
                viewModel.toggleSession(session.toDataModel(), !session.addedToSchedule)
                return Unit
            }
            9 -> {
                viewModel.dispatchEvent(SessionDetailsClickedEvent(p1 as Int))
                return Unit
            }
            10 -> {
                val session = p1 as SessionUIModel
                viewModel.toggleSession(session.toDataModel(), !session.addedToSchedule)
                return Unit
            }
            11 -> {
                // Case 11 marks only techneAgendaNetworkError, after clearing; case 12 below marks
                // only myAgendaNetworkError, before clearing.
                viewModel.hideLoading()

                viewModel.clearEmptyItems()
                (viewModel.loadingState as AgendaViewState?)?.techneAgendaNetworkError?.value = true
                return Unit
            }
            12 -> {
                viewModel.hideLoading()
                (viewModel.loadingState as AgendaViewState?)?.myAgendaNetworkError?.value = true

                viewModel.clearEmptyItems()
                return Unit
            }
            13 -> {
                val agendaItem = p1 as AgendaItemUiModel
                // Without an itemId nothing happens; a missing name, title or first profile
                // picture becomes an empty string.
                val itemId = agendaItem.itemId ?: return Unit

                val name = agendaItem.name.orEmpty()
                val title = agendaItem.title.orEmpty()
                val profile = agendaItem.profilePictures?.firstOrNull().orEmpty()
                val member =
                    MeetingMemberUiModel(16, name, profile, title, null)
                // Only an explicit false pushes the new state; hasStarted of true or null leaves
                // the state unchanged.
                if (agendaItem.hasStarted == false) {

                    viewModel.updateState(

                        ItemFactory(itemId = itemId, member = member, data = 2)
                    )
                }
                return Unit
            }
            else -> {
                // Every caseId not listed above, negatives included, behaves like case 5.
                viewModel.dispatchEvent(RemoveFromUserAgenda(p1 as AgendaItemUiModel))
                return Unit
            }
        }
    }
}
