/*
 * Builds the filter-results action from captured arguments. For kind 0, the three lists, the
 * checked days from the view model's loading state and two numeric limits are packed into a
 * SessionsFilterUIModel.
 */
package app.flow3

import agenda.filter.BririDexOptionsViewState
import agenda.filter.OpenFilterOptionsResultsScreen
import app.filter.model.SessionTypeUiModel
import app.mvi.BaseMviState
import app.filter.model.SessionsFilterUIModel
import app.filter.model.TrackUiModel
import app.filter.model.VenueUiModel
import app.session.SessionDayModel

/**
 * Arguments are untyped and cast inside invoke; a wrong type throws ClassCastException, while null
 * passes every cast except the view model's.
 */
class ActionLambda(
    private val arg1: Any?,
    private val arg3: Any?,
    private val arg4: Any?,
    private val arg5: Any?,
    private val text: Any?,
    private val arg6: Any?,
    private val kind: Int
) : () -> BaseMviState? {

    override fun invoke(): BaseMviState? {
        when (kind) {
            0 -> {
                val topics = arg1 as java.util.ArrayList<TrackUiModel>?
                val tracks = arg3 as java.util.ArrayList<VenueUiModel>?
                val types = arg4 as java.util.ArrayList<SessionTypeUiModel>?
                val viewModel = arg5 as ReminderSettingsViewModel
                val start = text as String?
                val end = arg6 as String?
                val startDate = viewModel.getLoadingState() as BririDexOptionsViewState?
                val dates = startDate?.days?.filterTo(ArrayList<SessionDayModel>()) { it.isChecked }
                // Non-numeric text gives null: "12" becomes 12, "abc" becomes null.
                val start1 = start?.toIntOrNull()
                val end1 = end?.toIntOrNull()
                return OpenFilterOptionsResultsScreen(SessionsFilterUIModel(topics, tracks, types, dates, start1, end1))
            }
        }
        // Kinds 1 and up are the search field's: SearchFieldLambda.
        throw IllegalArgumentException("Unknown kind: $kind")
    }

}
