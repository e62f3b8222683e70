/*
 * Shows a full-width, rounded, clickable container that wraps a `PrimaryButton` for the current
 * user. Reading the state's value here means this composable recomposes whenever the user state
 * changes.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayout
import app.theme.AppShapes
import app.ui.PrimaryButton
import app.user2.UserUiModel

@Composable
fun UserActionButton(
    userState: State<UserUiModel>,
    onClick: () -> Unit,
) {
    // The current value of the state is used for this button
    val user = userState.value
    val context = LocalContext.current
    // The horizontal inset comes from a dimension resource given by its raw id.
    val horizontalPadding = dimensionResource(2131099824)

    // Modifier order matters here. Padding comes first, so both backgrounds sit inside the inset.
    // Clipping before `clickable` keeps the ripple inside the rounded shape, and the white
    // background is drawn over the primary one in the same shape.
    ConstraintLayout(
        modifier = Modifier
            .padding(horizontal = horizontalPadding)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(MaterialTheme.colors.primary, AppShapes.medium)
            .clip(AppShapes.medium)
            .clickable(onClick = onClick)
            .background(Color.White, AppShapes.medium),
    ) {
        // Receives the plain user value and context rather than the state, so it sees whatever
        // value was read at this composition.
        PrimaryButton(
            userState = user,
            context = context,
        )
    }
}
