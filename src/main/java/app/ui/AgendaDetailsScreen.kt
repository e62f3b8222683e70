/*
 * Shows one session's details from a SessionDetailViewModel, reading its state holder once and
 * then its observable values: title, info rows, about text, speakers, refresh and network-error
 * flags. User actions go back to the view model as dispatched events (BackClicked, Reload,
 * ToggleSchedule), or through each speaker's own onClick. Updates the view model hands back
 * through ViewModelContent reach the local onUpdate lambda. That lambda turns them into
 * navigation: pop back, open a chat thread, or open a member profile in SessionSpeaker mode.
 */
package app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.events.EventAction
import app.links.TextAction
import app.navigation.LocalNavController
import app.navigation2.SessionDetailViewModel
import app.routing.RouteAction
import app.sessiondetail.BackClicked
import app.sessiondetail.NavigationEvent
import app.sessiondetail.Reload
import app.sessiondetail.SessionDetailState
import app.sessiondetail.ToggleSchedule
import app.theme.AppColors
import com.selderia.techne_summit.R
import directory.SessionSpeaker
import nav.arguments.MemberNavTypes

/**
 * A session's details: title, its time and venue rows, the about text and the speakers; the button
 * adds the session to the user's schedule or removes it. A speaker's row opens the speaker's
 * profile. A null viewModel is resolved here (the session id comes from the route).
 */
@Composable
fun AgendaDetailsScreen(viewModel: SessionDetailViewModel?) {
    // A caller may pass its own view model; otherwise Hilt supplies the one scoped to the current
    // navigation entry.
    val currentViewModel = viewModel ?: hiltViewModel<SessionDetailViewModel>()
    // The state holder is fetched only on the first composition. If the view model has none, a
    // default SessionDetailState is used and kept for the screen's lifetime.
    val state = remember { currentViewModel.state() ?: SessionDetailState() }
    // Null until the details load. Each read below then falls back: an empty title, no about item,
    // no schedule button.
    val details = state.details.value
    val navController = LocalNavController.current
    // Remembered so the system back gesture and the toolbar arrow share one lambda. The pop itself
    // happens in onUpdate when a RouteAction arrives.
    val onBack = remember { { currentViewModel.dispatchEvent(BackClicked) } }
    BackHandler(onBack = onBack)
    Column(Modifier.fillMaxSize().background(Color.White)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
            }
            Text(details?.title.orEmpty(), color = AppColors.titleText)
        }
        // The progress bar sits above the content and does not replace it, so a refresh keeps the
        // current list visible.
        if (state.isRefreshing.value) {
            LinearProgressIndicator(Modifier.fillMaxWidth())
        }
        // A network error swaps both the list and the schedule button for a single retry button
        // that dispatches Reload.
        if (state.networkError.value) {
            Button(onClick = { currentViewModel.dispatchEvent(Reload) }, Modifier.padding(16.dp)) {
                Text(stringResource(R.string.retry))
            }
        } else {
            // weight(1f) gives the list the height left in the Column, which keeps the schedule
            // button below it on screen.
            LazyColumn(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                items(state.infoItems.value.orEmpty()) { info ->
                    Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                        // Each info row carries its own drawable, tint and data colour.
                        Icon(painterResource(info.drawableRes), null, tint = info.iconTint)
                        Column(Modifier.padding(start = 8.dp)) {
                            // The label is an optional string resource id; a row without one shows
                            // only its data text.
                            info.title?.let { Text(stringResource(it), color = AppColors.secondaryText) }
                            Text(info.data, color = info.dataTextColor)
                        }
                    }
                }
                // The about section is one extra item, present only when details and its about
                // text are both non-null.
                details?.about?.let { about ->
                    item {
                        Column(Modifier.padding(horizontal = 16.dp)) {
                            Text(stringResource(R.string.about), color = AppColors.titleText)
                            Text(about, color = AppColors.textPrimary)
                        }
                    }
                }
                val speakers = state.speakers.value.orEmpty()
                // The header is added only for at least one speaker, so a null or empty list shows
                // neither the header nor any rows.
                if (speakers.isNotEmpty()) {
                    item {
                        Text(stringResource(R.string.session_speakers), Modifier.padding(horizontal = 16.dp), color = AppColors.titleText)
                    }
                }
                // A row click passes the speaker to its own onClick; a speaker whose onClick is
                // null ignores clicks.
                items(speakers) { speaker ->
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .clickable { speaker.onClick?.invoke(speaker) }
                            .padding(horizontal = 16.dp)
                    ) {
                        Text(speaker.name, color = AppColors.textPrimary)
                        speaker.subtitle?.let { Text(it, color = AppColors.secondaryText) }
                    }
                }
            }
            // Hidden until the details are loaded and once the session has ended.
            if (details != null && details.id != -1 && !details.hasEnded) {
                Button(
                    onClick = { currentViewModel.dispatchEvent(ToggleSchedule) },
                    Modifier.fillMaxWidth().padding(16.dp)
                ) {
                    // The label follows addedToSchedule: remove when the session is already on the
                    // schedule, add otherwise.
                    Text(
                        stringResource(
                            if (details.addedToSchedule) R.string.session_remove_from_agenda else R.string.session_add_to_agenda
                        )
                    )
                }
            }
        }
    }
    // Back, a speaker's chat thread, a speaker's profile.
    val onUpdate = remember(navController) {
        { update: Any ->
            when (update) {
                is RouteAction -> navController.popBackStack()
                is TextAction -> navController.navigate("chat_details_screen/${update.text}")
                is EventAction -> (update.event as? NavigationEvent)?.let { event ->
                    navController.navigate(
                        "network_member_profile_screen/${event.speakerId}?mode=" +
                            MemberNavTypes.directoryMode.serializeValue(SessionSpeaker)
                    )
                }
            }
            // The branches return different types (popBackStack gives a Boolean), so Unit makes
            // the lambda's result Unit in every case.
            Unit
        }
    }
    ViewModelStateHandler(currentViewModel)
    // ViewModelStateHandler is composed before ViewModelContent, which is given onUpdate. Updates
    // of any other type, and EventActions whose event is not a NavigationEvent, match no branch
    // and do nothing.
    ViewModelSupport.ViewModelContent(currentViewModel, onUpdate)
}
