package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.tutorial.model.UserModel as UserUiModel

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
