package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import tutorial.SingleStepTutorial
import tutorial.TooltipArrowUp
import app.tutorial.model.UserModel as UserUiModel

/** A screen's frame: its top bar, when it has one, over its content. */
@Composable
fun RejectionReasonsScreenLayout(topBarContent: (@Composable () -> Unit)?, content: @Composable () -> Unit) {
    Column {
        topBarContent?.invoke()
        content()
    }
}

/** The notifications icon; "new" beside it while the user has unread notifications. */
@Composable
fun NotificationsIcon(userState: State<UserUiModel?>) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Filled.Notifications, contentDescription = stringResource(R.string.home_notifications))
        if (userState.value?.hasUnReadNotifications == true) Text(stringResource(R.string.home_unread_notifications))
    }
}

/**
 * The home header: the user's name (a click opens the profile) and the notifications icon. The name
 * stands for the first commit's avatar, the home tutorial's target ("home_tutorial", HomeTutorialContent's
 * TutorialTarget.modifier): while [showTutorial] holds, the spotlight shows it with the tutorial's text;
 * its cancel (and a tap outside) is the tutorial's skip, its confirm (and a tap on the target) its try.
 */
@Composable
fun ProfileContent(
    userState: State<UserUiModel?>,
    showTutorial: State<Boolean>,
    onTutorialSkipClicked: () -> Unit,
    onTutorialTryClicked: () -> Unit,
    notificationsIcon: @Composable () -> Unit,
    onNotificationsClicked: () -> Unit,
    onProfileImageClicked: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(modifier = Modifier.weight(1f)) {
                Text(
                    text = userState.value?.name.orEmpty(),
                    style = MaterialTheme.typography.titleMedium,
                    modifier = spotlightOf(
                        showTutorial.value, "home_tutorial",
                        SingleStepTutorial(
                            R.string.home_tutorial_content, R.string.home_tutorial_title, tooltipShape = TooltipArrowUp,
                            cancelText = R.string.tutorial_not_now, confirmText = R.string.tutorial_got_it,
                            onCancelClicked = onTutorialSkipClicked, onConfirmAction = onTutorialTryClicked,
                            onClickedOutside = onTutorialSkipClicked, onTargetClicked = onTutorialTryClicked,
                        ),
                    ).clickable(onClick = onProfileImageClicked),
                )
            }
            IconButton(onClick = onNotificationsClicked) { notificationsIcon() }
        }
    }
}

/** A user without a ticket shows a personal QR code in the home's ticket dialog. */
val UserUiModel.isPersonal: Boolean get() = !hasTicket
