package app.ui

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.navigation.LocalNavController
import app.permissions.openUrl
import app.registration.UserViewModel
import app.ui.ViewModelSupport.ViewModelContent
import chooseevent.BackClicked
import chooseevent.ChooseEventScreenViewState
import chooseevent.CloseCompleteTicketSheet
import chooseevent.LogoutClicked
import chooseevent.NavigateBack
import chooseevent.OpenCompleteTicketLink
import chooseevent.OpenCompleteTicketSheet
import chooseevent.OpenEventHome
import chooseevent.OpenEventNotRegisteredSideEffect
import chooseevent.OpenLogin
import chooseevent.RefreshEvents
import coil.compose.rememberAsyncImagePainter
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.selderia.techne_summit.R
import com.selderia.techne_summit.modules.home.presentation.HomeActivity
import com.selderia.techne_summit.modules.splash.presentation.SplashActivity
import event.EventUiModel

@Composable
fun FilterScreen(
    viewModel: UserViewModel? = null,
) {
    val viewModel = viewModel ?: hiltViewModel<UserViewModel>()
    // The two filter screens differ only in this flag.
    ChooseEventScreen(
        viewModel = viewModel,
        isFromAuth = true,
    )
}


@Composable
fun FilterScreenCollapsed(
    viewModel: UserViewModel? = null,
) {
    val viewModel = viewModel ?: hiltViewModel<UserViewModel>()
    ChooseEventScreen(
        viewModel = viewModel,
        isFromAuth = false,
    )
}

/**
 * The choose-event screen: the signed-in user's events as cards (placeholders while loading), a
 * retry on a failed load, back and log out. A card's click asks the server for access (get started
 * or not registered); an incomplete ticket opens the complete-ticket sheet. [isFromAuth] tells the
 * auth graph's screen from the main graph's.
 */
@Composable
internal fun ChooseEventScreen(viewModel: UserViewModel, isFromAuth: Boolean) {
    val context = LocalContext.current
    val navController = LocalNavController.current
    val viewState = remember { viewModel.loadingState ?: ChooseEventScreenViewState() }
    SideEffect { viewState.isFromAuth.value = isFromAuth }
    val showCompleteTicket = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.systemBars)
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { viewModel.setEvent(BackClicked) }) {
                Icon(painter = painterResource(2131165432), contentDescription = null)
            }
            Text(
                text = viewState.user.value?.userName.orEmpty(),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium,
            )
            TextButton(onClick = { viewModel.setEvent(LogoutClicked) }) {
                Text(text = stringResource(2131820688))
            }
        }
        if (viewState.networkError.value) {
            Button(
                onClick = { viewModel.setEvent(RefreshEvents) },
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(20.dp),
            ) {
                Text(text = stringResource(R.string.retry))
            }
        }
        LazyColumn(
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            items(viewState.eventsList.orEmpty()) { event -> EventCard(event) }
        }
        // One dot per event; placeholder dots are active while the list loads.
        Row(
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            viewState.eventsDotsList.orEmpty().forEach { dot ->
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .background(
                            if (dot.active) MaterialTheme.colorScheme.primary else Color.LightGray,
                            CircleShape,
                        ),
                )
            }
        }
    }

    val completeTicket = viewState.completeTicketUIModel.value
    if (showCompleteTicket.value && completeTicket != null) {
        AlertDialog(
            onDismissRequest = completeTicket.onCloseClicked,
            title = { Text(text = completeTicket.city.orEmpty()) },
            confirmButton = {
                Button(onClick = completeTicket.onCompleteTicketClicked) {
                    Text(text = stringResource(2131820671))
                }
            },
        )
    }

    val onUiState = remember(context, navController, isFromAuth) {
        { state: Any ->
            when (state) {
                NavigateBack -> navController.navigateUp()
                OpenCompleteTicketSheet -> showCompleteTicket.value = true
                CloseCompleteTicketSheet -> showCompleteTicket.value = false
                is OpenCompleteTicketLink -> context.openUrl(state.url)
                is OpenEventNotRegisteredSideEffect -> navController.navigate(
                    (if (isFromAuth) "event_not_registered_screen_auth/" else "event_not_registered_screen_main/") +
                        encodeForRoute(state.event.name.orEmpty()) + "/" +
                        encodeForRoute(state.event.mainImageUrl.orEmpty()) + "/" +
                        encodeForRoute(state.event.websiteUrl.orEmpty())
                )
                OpenEventHome -> context.restartAt(HomeActivity::class.java)
                // Logged out: the start decision opens the welcome screen.
                OpenLogin -> context.restartAt(SplashActivity::class.java)
            }
        }
    }
    ViewModelStateHandler(viewModel)
    ViewModelContent(viewModel, onUiState)
}

/** An event's card: its image, name, dates and the access button; a placeholder while loading. */
@Composable
private fun EventCard(event: EventUiModel) {
    Card(modifier = Modifier.fillMaxWidth().clickable(enabled = !event.showShimmer) { event.onClick?.invoke(event) }) {
        Box(modifier = Modifier.fillMaxWidth().height(180.dp)) {
            if (event.mainImageUrl != null) {
                Image(
                    painter = rememberAsyncImagePainter(event.mainImageUrl),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
            Column(modifier = Modifier.align(Alignment.BottomStart).padding(12.dp)) {
                Text(text = event.name.orEmpty(), style = MaterialTheme.typography.titleMedium, color = Color.White)
                Text(text = event.dateRange.orEmpty(), style = MaterialTheme.typography.bodyMedium, color = Color.White)
                Spacer(modifier = Modifier.height(8.dp))
                if (!event.showShimmer) {
                    Button(
                        onClick = { event.onClick?.invoke(event) },
                        colors = ButtonDefaults.buttonColors(
                            containerColor = event.buttonBackgroundColor.value,
                            contentColor = event.buttonTextColor.value,
                        ),
                    ) {
                        Text(text = stringResource(event.buttonText.value))
                    }
                }
            }
        }
    }
}

/** Opens [activity] as the only screen of a new task. */
private fun Context.restartAt(activity: Class<*>) {
    startActivity(Intent(this, activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
}
