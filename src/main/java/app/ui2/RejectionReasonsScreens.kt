/*
 * Composes a meeting screen that forwards results returned from the rejection-reasons destination
 * to meeting callbacks, then shows the request list and a loading overlay. When the view model
 * reports an accepted or rejected request, the screen navigates to a success destination through
 * showRejectionDialog. It does so only while its own destination is still on top of the back
 * stack. For rejections the route carries a three-part annotated message that names the member;
 * acceptances carry no message.
 */
package app.ui2

import app.ui.ViewModelStateHandler
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.result.ResultRecipient
import app.meeting.pending.PendingMeetingViewState
import app.meeting4.MeetingCallbacks
import app.meeting4.MeetingTextStyleProvider
import app.meeting4.MeetingViewModel
import app.navigation.LocalNavController
import app.navigation.destinations.SuccessMainDestination
import app.theme.AppShapes
import app.theme.appColors
import app.ui.BackHandlerSupport
import app.ui.MeetingActionEffects
import app.ui.MeetingLoadingOverlay
import app.ui.ViewModelSupport
import app.ui.cardOutline
import app.ui.actions.CompositeActionHandler
import app.ui4.SerializableAnnotatedTextModel
import app.ui4.StringWrapper
import app.ui4.TextStyleType
import app.paging2.SuccessMeetingRequestAccepted
import app.paging2.SuccessMeetingRequestRejected
import app.user2.UserUiModel
import meeting.ui.model.MeetingMemberUiModel
import androidx.navigation.NavController
import kotlin.collections.listOf
import androidx.compose.runtime.currentComposer
import app.navigation.destinations.RejectionReasonsScreenDestination
import app.rejection.RejectionReasonsResult
import com.selderia.techne_summit.R

@Composable
fun showRejectionReasons(
    viewModel: MeetingViewModel? = null,
    topViewModel: ResultRecipient<RejectionReasonsScreenDestination, RejectionReasonsResult>,
) {
    // The parameter is shadowed here, so a null argument falls back to the Hilt-provided instance
    // and every later line uses the resolved view model.
    val viewModel = viewModel ?: hiltViewModel<MeetingViewModel>()
    ViewModelStateHandler(viewModel)
    val navigator = LocalNavController.current
    // Keyed on the view model, so the callback object is rebuilt only when a different view model
    // is supplied.
    val eventMonitor = remember(viewModel) { MeetingCallbacks(viewModel, 0) }
    topViewModel.onNavResult { eventMonitor(it) }
    // Remembered without keys, so this is a snapshot taken at first composition. If loadingState
    // is null or not a PendingMeetingViewState instance cast to null, a default state is used
    // instead.
    val state = remember { (viewModel.loadingState as PendingMeetingViewState?) ?: PendingMeetingViewState() }
    // Unlike state above, there is no default here, so dialogState stays null when loadingState is
    // null.
    val dialogState = remember { (viewModel.loadingState as PendingMeetingViewState?)?.dialogState }
    val requestPager = remember { viewModel.requestPager }
    val selectionState = remember { state.selectionState }
    val selectedItems = remember { state.selectedItems }
    // Wrapped as composable lambdas so the styles are resolved only when invoked in composition,
    // while the lambdas themselves can be passed to the non-composable showRejectionDialog.
    val firstStyle: @Composable () -> TextStyle = remember { { MeetingTextStyleProvider.TITLE.invoke(currentComposer, 0) as TextStyle } }
    val secondStyle: @Composable () -> TextStyle = remember { { MeetingTextStyleProvider.SUBTITLE.invoke(currentComposer, 0) as TextStyle } }
    val context = LocalContext.current
    // Destination that was current when this screen was composed
    val currentDestination = LocalNavController.current.currentBackStackEntry?.destination
    val onRefresh = remember { { viewModel.refresh() } }
    val onClose = remember { { viewModel.close() } }
    // onClose is remembered without keys and so stays the same instance, which keeps this back
    // handler lambda stable across recompositions.
    val onBack = remember(onClose) { { onClose() } }
    BackHandlerSupport.BackHandlerEffect(onBack = onBack)
    RejectionReasonsList(dialogState, onRefresh, requestPager, onClose)
    val onRequestRejected = remember(navigator, currentDestination, context) {
        { member: MeetingMemberUiModel ->
            if (navigator.currentBackStackEntry?.destination == currentDestination) {
                // false selects the rejected mode, which builds the member message.
                showRejectionDialog(member, navigator, firstStyle, secondStyle, false, context)
            }
        }
    }
    val onRequestAccepted = remember(navigator, currentDestination, context) {
        { member: MeetingMemberUiModel ->
            if (navigator.currentBackStackEntry?.destination == currentDestination) {
                showRejectionDialog(member, navigator, firstStyle, secondStyle, true, context)
            }
        }
    }
    MeetingActionEffects(viewModel, onRequestRejected, onRequestAccepted)
    MeetingLoadingOverlay(viewModel)
}

fun showRejectionDialog(
    member: MeetingMemberUiModel,
    navigator: NavController,
    firstStyle: @Composable () -> TextStyle,
    secondStyle: @Composable () -> TextStyle,
    isAccepted: Boolean,
    context: Context,
) {
    // For a rejection the message reads as three segments: the localized from text, the member
    // name in bold (an empty string when the name is null), and the localized reason text.
    val messageList = when {
        isAccepted -> null
        else -> listOf(
            SerializableAnnotatedTextModel(StringWrapper(message = context.getString(R.string.from)), TextStyleType.SECONDARY_NORMAL, false, false),
            SerializableAnnotatedTextModel(StringWrapper(message = member.name.orEmpty()), TextStyleType.PRIMARY_BOLD, false, false),
            SerializableAnnotatedTextModel(StringWrapper(message = context.getString(R.string.requestreason)), TextStyleType.SECONDARY_NORMAL, false, false),
        )
    }
    val requestDestination = SuccessMainDestination.buildRoute(
        screenMode = when {
            // An acceptance uses a mode object with no message; the rejected mode receives
            // messageList, which is non-null on that branch.
            isAccepted -> SuccessMeetingRequestAccepted(0)
            else -> SuccessMeetingRequestRejected(l = messageList)
        },
        email = ""
    )
    // Navigates by route string; the options block applies the action handler to the
    // NavOptionsBuilder before navigation happens.
    navigator.navigate(requestDestination.route) { CompositeActionHandler(20)(this) }
}
