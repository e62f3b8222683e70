// Moved out of app/effects2/TopBarContent.kt, whose EventNotRegisteredContent joins the build; out of the build (README).
package app.effects2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.settings.ImageWithInitials
import ui.image.ImageWithInitialsModel
import app.thread.model.UserChatUIModel
import app.ui.IconActionButton
import app.ui.shimmer
import app.theme.AppColors
import app.theme.AppTypography

/**
 * Top bar with the user's avatar, name and a notification icon.
 */
@Composable
fun UserTopBarContent(
    user: State<UserChatUIModel?>,
    onAvatarClick: () -> Unit,
    onNotificationClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Lays out the avatar, the name and the notification button in one row, tied to one another
    // through the references created below.
    ConstraintLayout(modifier = modifier) {
        // Kept across recompositions, and read through value, so each later read follows the
        // state's changes.
        val userState = remember { user }
        // The name is placed against the other two, so the avatar and the button keep to the edges
        // and the name fills the space between them.
        val (avatarRef, nameRef, notificationRef) = createRefs()
        // Rebuilt when avatarUrl, name or the loading flag changes; the click handler captured
        // here stays as it was until then. A null user gives an empty name and no
        // loading.
        val avatarModel = remember(userState.value?.avatarUrl, userState.value?.name, userState.value?.isLoading) {
            ImageWithInitialsModel(
                name = userState.value?.name ?: "",
                imageUrl = userState.value?.avatarUrl,
                size = 40.dp,
                isLoading = userState.value?.isLoading ?: false,
                modifier = Modifier.constrainAs(avatarRef) {
                    // The avatar sits at the parent's start edge, centred on the parent's height.
                    start.linkTo(parent.start)
                    centerVerticallyTo(parent)
                },
                textStyle = AppTypography.titleLarge.copy(color = AppColors.initialsText, fontSize = 16.sp),
                onClick = { onAvatarClick() },
            )
        }
        // Draws the remembered model; its click calls onAvatarClick.
        ImageWithInitials(avatarModel)
        // While the user is loading, the name is shimmered. A null user shows an empty name, kept
        // to one ellipsized line.
        Text(
            text = userState.value?.name ?: "",
            modifier = Modifier
                .constrainAs(nameRef) {
                    // Linked at both ends, the name is centred in the gap between the avatar's end
                    // and the button's start, not across the whole bar.
                    linkTo(start = avatarRef.end, end = notificationRef.start)
                    centerVerticallyTo(parent)
                }
                .shimmer(userState.value?.isLoading ?: false)
                .layoutId("user_name_text"),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall.copy(
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold,
            ),
        )
        // The button is forced to 36 dp whatever its parent allows, with a circular background
        // behind the icon.
        IconActionButton(
            iconRes = 2131165432,
            modifier = Modifier
                .requiredSize(36.dp)
                .background(AppColors.iconBackground, CircleShape)
                .constrainAs(notificationRef) {
                    end.linkTo(parent.end)
                    // Centred on the avatar rather than the parent, so the button lines up with
                    // the avatar.
                    centerVerticallyTo(avatarRef)
                }
                .layoutId("notification_icon"),
            onClick = { onNotificationClick() },
        )
    }
}
