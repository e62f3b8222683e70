package app.ui

import androidx.compose.runtime.Composable
import app.agenda.ui2.SessionsViewModel

/** The agenda view model's failures, shown in a dialog. */
@Composable
fun AgendaEffects(viewModel: SessionsViewModel) {
    CollectViewModelErrors(viewModel) { }
}
