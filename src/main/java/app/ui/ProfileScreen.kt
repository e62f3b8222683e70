package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * Renders the Profile screen content inside [RejectionReasonsScreenLayout].
 *
 * @param userState The current user, or null while none is available.
 * @param showTutorial A state holder indicating whether the tutorial should be shown.
 * @param onNotificationsClicked A callback for when the notifications icon is clicked.
 * @param onProfileImageClicked A callback for when the profile image is clicked.
 * @param onTutorialSkipClicked A callback for when the tutorial is skipped.
 * @param onTutorialTryClicked A callback for when the tutorial's try button is clicked.
 */
@Composable
fun ProfileScreenContent(
    userState: State<UserUiModel?>,
    showTutorial: State<Boolean>,
    onNotificationsClicked: () -> Unit,
    onProfileImageClicked: () -> Unit,
    onTutorialSkipClicked: () -> Unit,
    onTutorialTryClicked: () -> Unit,
) {
    // Reading the value here makes this composable recompose whenever userState changes.
    val user = userState.value

    // Recreated only when the unread notifications flag changes
    val notificationsIcon: @Composable () -> Unit = remember(user?.hasUnReadNotifications) {
        { NotificationsIcon(userState) }
    }

    RejectionReasonsScreenLayout(
        topBarContent = null,
        content = {
            ProfileContent(
                userState = userState,
                showTutorial = showTutorial,
                onTutorialSkipClicked = onTutorialSkipClicked,
                onTutorialTryClicked = onTutorialTryClicked,
                notificationsIcon = notificationsIcon,
                onNotificationsClicked = onNotificationsClicked,
                onProfileImageClicked = onProfileImageClicked,
            )
        },
    )
}

@Composable
fun RejectionReasonsScreen(
    viewModel: ZentaDorReasonsViewModel = hiltViewModel(),
    rejectionReasonsResultRecipient: ResultRecipient,
) {
    val navController = LocalNavController.current

    // Each value below is taken once, on first composition, and later updates to viewModel.content
    // do not change them. A null content falls back to a default RejectionReasonsUiState.
    val uiState = remember { viewModel.content ?: RejectionReasonsUiState() }
    val selectedReason = remember { uiState.selectedReason }
    val showConfirmation = remember { uiState.showConfirmation }
    val otherReason = remember { uiState.otherReason }
    val isLoading = remember { uiState.isLoading }
    val context = LocalContext.current
    // The function references are remembered so the same instances reach the effect handler on
    // every composition.
    val showSuccess = remember { ::showRejectionSuccess }
    val showError = remember { ::showRejectionError }
    val reasons = remember { uiState.reasons }

    RejectionReasonsContent(reasons, selectedReason, otherReason, isLoading)

    // The listener is registered on every composition and passes each navigation result to the
    // view model.
    rejectionReasonsResultRecipient.onNavResult { result ->
        viewModel.onRejectionReasonsResult(result)
    }

    ShowLayoutContent(viewModel) { effect ->
        handleRejectionReasonsEffect(effect, navController, showSuccess, showError, context)
    }

    SeeMoreLayout(viewModel)
}
