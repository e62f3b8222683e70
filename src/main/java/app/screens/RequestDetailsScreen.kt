/*
 * Shows a meeting request's details and lets the user accept or decline it. Button taps go through
 * callbacks held in the view state. The view model answers with one-shot updates: an ActionCount
 * opens the rejection reasons screen with its count, and a ShowRejectionSuccess or
 * DefaultProviders update pops this screen. The reason picked there comes back through the result
 * recipient into a ResultCallback built over the same view model.
 */
package app.screens

import app.ui.ViewModelStateHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.canvas.DefaultProviders
import app.meeting.actions.AgendaViewModel
import app.meeting.actions.ResultCallback
import app.meeting.actions.errorState
import app.navigation.LocalNavController
import app.navigation.destinations.RejectionReasonsScreenDestination
import app.rejection.RejectionReasonsNavArgs
import app.rejection.RejectionReasonsResult
import app.ui.Avatar
import app.ui.AvatarData
import app.ui.ClickableIcon
import app.ui.InfoRow
import app.ui.Text
import app.ui.ViewModelSupport
import app.ui.shimmer
import com.ramcosta.composedestinations.result.ResultRecipient
import com.selderia.techne_summit.R
import request.details.ActionCount
import request.details.DismissError
import request.details.RequestDetailsViewState
import request.details.ShowRejectionSuccess
import app.meeting.actions.dispatchEvent

/**
 * A meeting request sent to the user: its issuer, day and time, and the buttons to accept it or
 * to decline it with a reason picked on the rejection reasons screen (whose result comes back
 * through [rejectionReasonsResultRecipient]). A null [viewModel] is resolved with hiltViewModel().
 */
@Composable
fun RequestDetailsScreen(
    viewModel: AgendaViewModel? = null,
    rejectionReasonsResultRecipient: ResultRecipient<RejectionReasonsScreenDestination, RejectionReasonsResult>,
) {
    // The parameter is shadowed here, so everything below uses the resolved view model.
    val viewModel = viewModel ?: hiltViewModel<AgendaViewModel>()
    val navController = LocalNavController.current
    // Keyed on the view model, so the state is read once per view model instance. When
    // errorState() gives null, a fresh RequestDetailsViewState is used.
    val state = remember(viewModel) { viewModel.errorState() ?: RequestDetailsViewState() }

    // The picked reason (or a cancel) from the rejection reasons screen.
    val onRejectionResult = remember(viewModel) { ResultCallback(viewModel, 0) }
    // Registered on every composition. Each navigation result goes to the remembered callback, so
    // the callback is not rebuilt per result.
    rejectionReasonsResultRecipient.onNavResult { onRejectionResult(it) }

    // The view model's one-shot updates: pick a reason for this meeting, or leave the screen once
    // the request is accepted or declined.
    val onUpdate: (Any) -> Unit = remember(navController) { { update ->
        when (update) {
            is ActionCount ->
                navController.navigate(RejectionReasonsScreenDestination(RejectionReasonsNavArgs(update.count)).route)
            is ShowRejectionSuccess -> navController.popBackStack()
            is DefaultProviders -> navController.popBackStack()
        }
    } }
    // Both helpers take the same view model. onUpdate is handed to ViewModelContent, which is
    // where the navigation lambda above is wired in.
    ViewModelStateHandler(viewModel)
    ViewModelSupport.ViewModelContent(viewModel, onUpdate)

    // The back icon does not pop navigation itself; it dispatches DismissError to the view model.
    RequestDetailsContent(state, onBack = { viewModel.dispatchEvent(DismissError) })
}

@Composable
private fun RequestDetailsContent(state: RequestDetailsViewState, onBack: () -> Unit) {
    // The header avatar, name and title all read this one meeting mate value.
    val mate = state.meetingMate.value
    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An empty Modifier is passed, so the icon keeps its own default size.
            ClickableIcon(icon = R.drawable.ic_arrow_back, modifier = Modifier, onClick = onBack)
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(id = R.string.meeting_request),
                style = MaterialTheme.typography.titleMedium
            )
        }
        // weight(1f) makes this column take the height left between the top bar and the button
        // row. It scrolls when the info rows do not fit.
        Column(
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null name becomes an empty string for the avatar. The shimmer flag is passed
                // so the avatar and name shimmer together while loading.
                Avatar(AvatarData(mate.name.orEmpty(), mate.imageUrl, 50.dp, mate.showShimmer))
                Spacer(modifier = Modifier.width(10.dp))
                // The weight lets the name and title column fill the row's width left after the 50
                // dp avatar and 10 dp spacer.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = mate.name,
                        modifier = Modifier.shimmer(mate.showShimmer),
                        style = MaterialTheme.typography.titleSmall
                    )
                    Text(text = mate.title, style = MaterialTheme.typography.bodySmall)
                }
            }
            // One InfoRow per item, in list order; an empty list shows no rows.
            state.infoItems.value.forEach { InfoRow(it) }
        }
        // Each button takes weight 1f, so the two buttons split the row's width equally.
        Row(
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // When actions or its reject callback is null, the tap does nothing.
            OutlinedButton(onClick = { state.actions?.onRejectRequest?.invoke() }, modifier = Modifier.weight(1f)) {
                Text(text = stringResource(id = R.string.decline_meeting_title))
            }
            // Accept works the same way as decline: a null actions or accept callback leaves the
            // tap without effect.
            Button(onClick = { state.actions?.onAcceptRequest?.invoke() }, modifier = Modifier.weight(1f)) {
                Text(text = stringResource(id = R.string.accept_meeting_request))
            }
        }
    }
}
