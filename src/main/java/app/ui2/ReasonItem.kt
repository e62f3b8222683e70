/*
 * Draws a clickable card for the user's approval status. The approval flag picks the title and
 * action string resources and either the approved or the pending message, and the card rows
 * receive these along with the colours. A null state or a null user counts as not approved, so the
 * pending texts show.
 */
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
import androidx.constraintlayout.compose.ConstraintLayout
import app.theme.AppShapes
import app.theme.appColors
import app.ui.cardOutline
import app.user2.UserUiModel

@Composable
fun reasonItem(
    userState: State<UserUiModel?>?,
    startValue: Color = appColors().primaryText,
    endValue: Color = Color.Unspecified,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    // Keyed on the current value, so a new user object re-runs the choices below.
    val user = remember(userState?.value) { userState?.value }
    val rootModifier = remember { Modifier }
    val isApproved = remember(user?.isApproved) { user?.isApproved ?: false }
    // Keyed on both the user and the flag, so a changed message text still updates while the
    // approval stays the same.
    val message = remember(user, isApproved) { if (isApproved) user?.approvedMessage else user?.pendingMessage }
    val titleRes = remember(user?.isApproved) { if (isApproved) 2131821026 else 2131821088 }
    val actionRes = remember(user?.isApproved) { if (isApproved) 2131821118 else 2131821149 }
    val contentModifier = remember { Modifier }
    // Order matters: white fills the whole area behind the horizontal padding, then the surface
    // colour and the outline are drawn on the padded, rounded card inside it.
    val cardModifier = Modifier
        .background(Color.White)
        .padding(horizontal = dimensionResource(2131099824))
        .fillMaxWidth()
        .wrapContentHeight()
        .background(MaterialTheme.colorScheme.surface, AppShapes.medium)
        .cardOutline(AppShapes.medium)
    val onItemClick = remember(onClick) { { onClick() } }
    val itemModifier = cardModifier
        .clickable(onClick = onItemClick)
        .then(rootModifier)
    ConstraintLayout(modifier = itemModifier) {
        ReasonItemRows(context, startValue, titleRes, actionRes, user, isApproved, contentModifier, endValue, message)
    }
}
