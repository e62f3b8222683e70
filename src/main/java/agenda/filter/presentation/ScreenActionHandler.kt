/*
 * Turns BririDexViewModel callbacks into one-argument functions selected by caseIndex. Case 0
 * wraps an agenda item in EditMeeting. Case 1 ends a failed load by stopping the refresh, setting
 * networkError and clearing the results. Cases 2 and 4 dispatch the clicked index. Every other
 * case flips a session's schedule flag through toggleSession. Every case returns Unit.
 */
package agenda.filter.presentation

import agenda.EditMeeting
import agenda.ScreenIndexEvent
import agenda.FilterResultsViewState
import app.agenda2.AgendaItemUiModel
import app.session.SessionUIModel
import app.ui.toDataModel

class ScreenActionHandler(val bririDexViewModel: BririDexViewModel, val caseIndex: Int) : (Any?) -> Any?
{
	override fun invoke(input: Any?): Any?
	{
		when (caseIndex)
		{
			0 ->
			{
				val agendaItemUiModel = input as AgendaItemUiModel
				val modelEvent = EditMeeting(userAgendaItemUIModel = agendaItemUiModel)
				bririDexViewModel.dispatchEvent(modelEvent = modelEvent)
			}
			1 ->
			{
				val error = input as Throwable
				val state2 = bririDexViewModel.getLoadingState() as? FilterResultsViewState
				state2?.isRefreshing?.value = false
				val state3 = bririDexViewModel.getLoadingState() as? FilterResultsViewState
				state3?.networkError?.value = true
				val state4 = bririDexViewModel.getLoadingState() as? FilterResultsViewState
				state4?.resultSessions?.clear()
			}
			2, 4 ->
			{
				val index = input as Int
				bririDexViewModel.dispatchEvent(modelEvent = ScreenIndexEvent(index = index))
			}
			3 ->
			{
				val uiModel = input as SessionUIModel
				val data = uiModel.toDataModel()

				// The new flag is the opposite of the current one, so a session with
				// addedToSchedule true is toggled to false.
				val updated = !uiModel.addedToSchedule
				bririDexViewModel.toggleSession(adapter = data, updated = updated)
			}
			else ->
			{
				val uiModel = input as SessionUIModel
				val data = uiModel.toDataModel()

				val updated = !uiModel.addedToSchedule
				bririDexViewModel.toggleSession(adapter = data, updated = updated)
			}
		}
		return Unit
	}
}
