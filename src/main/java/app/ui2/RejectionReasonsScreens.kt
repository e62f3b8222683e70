package app.ui2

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
import app.lifecycle.NavListenerBinder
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

@Composable
fun showRejectionReasons(
    viewModel: MeetingViewModel = hiltViewModel(),
    rejectionReasonsResultRecipient: NavListenerBinder<*>,
) {
    val navigator = LocalNavController.current
    val eventMonitor = remember(viewModel) { MeetingCallbacks(viewModel) }
    rejectionReasonsResultRecipient.bindListener(eventMonitor)
    // Read once with no keys, so later loadingState changes are not picked up here. The cast
    // requires loadingState to be null or a PendingMeetingViewState; null falls back to a fresh
    // default state.
    val state = remember { (viewModel.loadingState as PendingMeetingViewState?) ?: PendingMeetingViewState() }
    // Null when loadingState is null, not taken from the default state above.
    val dialogState = remember { (viewModel.loadingState as PendingMeetingViewState?)?.dialogState }
    val requestPager = remember { viewModel.requestPager }
    val selectionState = remember { state.selectionState }
    val selectedItems = remember { state.selectedItems }
    val firstStyle = remember { MeetingTextStyleProvider.firstStyle }
    val secondStyle = remember { MeetingTextStyleProvider.secondStyle }
    val context = LocalContext.current
    // Destination that was current when this screen was composed
    val currentDestination = LocalNavController.current.currentBackStackEntry?.destination
    val onRefresh = remember { { viewModel.refresh() } }
    val onClose = remember { { viewModel.close() } }
    // Back press runs the same close action as the close control.
    val onBack = remember(onClose) { { onClose() } }
    BackHandlerSupport(onBack = onBack)
    RejectionReasonsList(dialogState, onRefresh, requestPager, onClose)
    val onRequestRejected = remember(navigator, currentDestination, context) {
        { member: MeetingMemberUiModel ->
            if (navigator.currentBackStackEntry?.destination == currentDestination) {
                showRejectionDialog(member, navigator, firstStyle, secondStyle, false, context)
            }
        }
    }
    MeetingActionEffects(viewModel, onRequestRejected)
    MeetingLoadingOverlay(viewModel)
}

@Composable
fun reasonItem(
    userState: State<UserUiModel?>?,
    startValue: Color = appColors().primaryText,
    endValue: Color = Color.Unspecified,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    val user = remember(userState?.value) { userState?.value }
    val rootModifier = remember { Modifier }
    // A null user or a null flag counts as not approved, so the pending message and texts are
    // used.
    val isApproved = remember(user?.isApproved) { user?.isApproved ?: false }
    val message = remember(user?.isApproved) { if (isApproved) user?.approvedMessage else user?.pendingMessage }
    // Keyed on the approval flag so the title and action texts switch when approval changes.
    val titleRes = remember(user?.isApproved) { if (isApproved) 2131821026 else 2131821088 }
    val actionRes = remember(user?.isApproved) { if (isApproved) 2131821118 else 2131821149 }
    val contentModifier = remember { Modifier }
    // Order matters: the white background covers the horizontal padding, and the surface fill and
    // outline are drawn only inside it, giving an inset card.
    val cardModifier = Modifier
        .background(Color.White)
        .padding(horizontal = dimensionResource(2131099824))
        .fillMaxWidth()
        .wrapContentHeight()
        .background(MaterialTheme.colorScheme.surface, AppShapes.medium)
        .cardOutline(AppShapes.medium)
    val onItemClick = remember(onClick) { { onClick() } }
    // Clickable comes after the padding, so only the inset card reacts to taps, not the white
    // margin.
    val itemModifier = cardModifier
        .clickable(onClick = onItemClick)
        .then(rootModifier)
    ConstraintLayout(modifier = itemModifier) {
        ReasonItemRows(context, startValue, titleRes, actionRes, user, isApproved, contentModifier, endValue, message)
    }
}

fun showRejectionDialog(
    member: MeetingMemberUiModel,
    navigator: NavController,
    firstStyle: @Composable () -> TextStyle,
    secondStyle: @Composable () -> TextStyle,
    isAccepted: Boolean,
    context: Context,
) {
    // Accepted requests carry no message. Rejected ones get three segments: a label, the member
    // name (empty when null), and a reason label.
    val messageList = when {
        isAccepted -> null
        else -> listOf(
            SerializableAnnotatedTextModel(text = StringWrapper(text = context.getString(R.string.from)), style = TextStyleType.SECONDARY_NORMAL),
            SerializableAnnotatedTextModel(text = StringWrapper(text = member.name.orEmpty()), style = TextStyleType.PRIMARY_BOLD),
            SerializableAnnotatedTextModel(text = StringWrapper(text = context.getString(R.string.requestreason)), style = TextStyleType.SECONDARY_NORMAL),
        )
    }
    val requestDestination = SuccessMainDestination(
        backEndServices = when {
            isAccepted -> SuccessMeetingRequestAccepted()
            else -> SuccessMeetingRequestRejected(concreteMeetingRequests = messageList)
        },
        _uid = ""
    )
    ViewModelSupport.navigate(navigator, requestDestination, CompositeActionHandler(20))
}
