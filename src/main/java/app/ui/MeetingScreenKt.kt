/*
 * MeetingRoute builds the meeting/home screen from a SessionViewModel: it takes the given view
 * model or one from Hilt, wraps it once in a SessionViewHolder, and passes the holder's state and
 * fixed callbacks to SessionScreen. It searches the Context chain for an enclosing HomeActivity
 * and installs a visibility handler there, which it removes on dispose only if that handler is
 * still the installed one. SessionEvent values are routed to handleSessionEvent with the current
 * NavController, Context and UriHandler.
 */
package app.ui

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.room.RoomDatabase
import com.selderia.techne_summit.R
import com.selderia.techne_summit.modules.home.presentation.HomeActivity
import com.selderia.techne_summit.modules.meeting.presentation.models.MeetingUiModel
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import app.navigation.LocalNavController
import app.session2.SessionViewModel
import app.ui.HomeScreenHelpers.HomeScreenContent as SessionScreen

@Composable
internal fun MeetingRoute(viewModel: SessionViewModel? = null) {
    // A non-null argument is used as is; only a null argument makes hiltViewModel supply the
    // instance.
    val viewModel = viewModel ?: hiltViewModel<SessionViewModel>()
    ViewModelStateHandler(viewModel)
    val navController = LocalNavController.current
    val localContext = LocalContext.current
    val uriHandler = LocalUriHandler.current
    // The screen's holder over the view model's state, made once.
    val viewState: SessionViewHolder = remember {
        SessionViewHolder(viewModel)
    }

    // Outside full screen mode the content keeps clear of the bottom insets
    val isFullScreen = viewState.isFullScreen.value
    // Keyed on the flag read just above, so the modifier is rebuilt only when full screen mode
    // flips, not on every recomposition.
    val contentModifier = remember(isFullScreen) {
        if (viewState.isFullScreen.value) Modifier else Modifier.withBottomInsets()
    }
    // Built once, in this order: agenda, speakers, sponsors, partners, bravano. Later
    // recompositions keep the first objects.
    val sections = remember {
        ArrayList<Any>().apply {
            add(viewState.agenda)
            add(viewState.speakers)
            add(viewState.sponsors)
            add(viewState.partners)
            add(viewState.bravano)
        }
    }
    // These remember calls have no keys, so each value and lambda is created in the first
    // composition and the same reference is reused afterwards, keeping SessionScreen's inputs
    // stable across recompositions.
    val highlights = remember { viewState.highlights }
    val profile = remember { viewState.profile }
    val announcements = remember { viewState.announcements }
    val isRefreshing = remember { viewModel.isRefreshing }
    val selectedTab = remember { viewState.selectedTab }
    val onRefresh = remember { { viewModel.refresh() } }
    val onNotificationsClicked = remember { { viewModel.onNotificationsClicked() } }
    val onAgendaClicked = remember { { viewModel.onAgendaClicked() } }
    val onSpeakersClicked = remember { { viewModel.onSpeakersClicked() } }
    val onShareClicked = remember { { viewModel.onShareClicked(localContext, viewState) } }
    val onSponsorsClicked = remember { { viewModel.onSponsorsClicked() } }
    val onExpandClicked = remember { { viewModel.onExpandClicked(viewState) } }
    val onCollapseClicked = remember { { viewModel.onCollapseClicked(viewState) } }
    val onDismissClicked = remember { { viewState.onDismiss() } }
    val onProfileClicked = remember { { viewModel.onProfileClicked() } }

    // Unwraps ContextWrapper.baseContext until a HomeActivity is found. It gives null as soon as
    // it reaches a context that is not a wrapper. For example, a theme wrapper around the activity
    // resolves in one step, while an application context gives null.
    val homeActivity: HomeActivity? = run {
        var currentContext: Context = localContext
        while (currentContext !is HomeActivity) {
            if (currentContext !is ContextWrapper) return@run null
            currentContext = currentContext.baseContext
        }
        currentContext as HomeActivity
    }
    if (homeActivity != null) {
        // Remembered so the handler keeps one identity, which the effect key and the dispose check
        // both depend on; the assignment below runs on every recomposition.
        val stateHandler = remember { { isVisible: Any? -> viewState.onVisibilityChanged(isVisible) } }
        homeActivity.stateHandler = stateHandler
        // If the activity or handler key changes, the old effect is disposed after the new handler
        // has already been assigned during composition. The identity check then leaves the new
        // handler in place.
        DisposableEffect(homeActivity, stateHandler) {
            onDispose {
                // Clears the field only when it still holds this screen's handler, so a handler
                // installed later by someone else is not removed.
                if (homeActivity.stateHandler === stateHandler) homeActivity.stateHandler = null
            }
        }
    }

    // Arguments are positional and many are no-argument lambdas of the same type, so swapping two
    // of them would still compile. The order must match SessionScreen's parameter list.
    SessionScreen(
        contentModifier,
        profile,
        highlights,
        sections,
        isRefreshing,
        announcements,
        selectedTab,
        onSpeakersClicked,
        onAgendaClicked,
        onShareClicked,
        onProfileClicked,
        onSponsorsClicked,
        onExpandClicked,
        onCollapseClicked,
        onDismissClicked,
        onRefresh,
        onNotificationsClicked
    )

    // Rebuilt when the NavController, Context or UriHandler changes, so events are always handled
    // with the current ones; viewState stays the same remembered holder.
    val onEvent = remember(navController, localContext, uriHandler) {
        { event: SessionEvent -> handleSessionEvent(event, navController, viewState, localContext, uriHandler) }
    }
    CollectSessionEvents(viewModel, onEvent)
    SessionLifecycleEffects(viewModel)
}
