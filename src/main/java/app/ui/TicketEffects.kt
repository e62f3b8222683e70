package app.ui

import androidx.compose.runtime.Composable
import app.agenda.ui3.AgendaViewModel
import app.mvi.InfoMarker
import app.ui.ViewModelSupport.ViewModelContent

/**
 * The static info screen's effects: its view model's one-shot updates and its error dialog.
 */
object TicketEffects {

    /**
     * Takes each one-shot update once. The view model's only update, InfoMarker, tells whether the
     * setup step is still needed; this screen has none, so a pending setup sends the user back.
     */
    @Composable
    fun CollectEvents(viewModel: AgendaViewModel, onNavigateBack: (String) -> Unit?) {
        ViewModelContent(viewModel) { update ->
            if (update is InfoMarker && update.requiresSetup) onNavigateBack(update.toString())
        }
    }

    /**
     * The view model's failures in a dialog; OK closes it and hands the message on.
     */
    @Composable
    fun Dialogs(viewModel: AgendaViewModel, onDialogResult: (String) -> Unit) {
        CollectViewModelErrors(viewModel, onDialogResult)
    }
}
