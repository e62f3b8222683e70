package app.ui

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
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
     * The view model's error message in a dialog; OK clears it and hands the message on.
     */
    @Composable
    fun Dialogs(viewModel: AgendaViewModel, onDialogResult: (String) -> Unit) {
        val message = viewModel.errorState.value ?: return
        AlertDialog(
            onDismissRequest = { viewModel.errorState.value = null },
            text = { Text(text = message) },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.errorState.value = null
                    onDialogResult(message)
                }) {
                    Text(text = stringResource(android.R.string.ok))
                }
            },
        )
    }
}
