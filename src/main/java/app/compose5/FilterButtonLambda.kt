/*
 * Supplies the action-slot lambdas used by the request cards. Each takes the caller's Modifier and
 * draws TechIconButtons on ActionButtonBackground that forward clicks to the request's callbacks.
 */
package app.compose5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.colors.ActionButtonBackground
import app.common.TechIconButton
import app.theme.LocalTechColors
import app.swipe.ui.IncomingInterestRequestUIModel

internal fun cancelRequestAction(
    request: IncomingInterestRequestUIModel,
): @Composable (Modifier) -> Unit = {
    TechIconButton(
        modifier = it,
        containerColor = ActionButtonBackground,
        drawableId = 2131165450,
        tint = LocalTechColors.current.textPrimary,
        onClick = { request.onCancel() },
    )
}

/**
 * The incoming modifier is applied to each button, not to the Row, so both buttons get the same
 * sizing or padding from the caller and sit 16dp apart.
 */
internal fun respondRequestActions(
    request: IncomingInterestRequestUIModel,
): @Composable (Modifier) -> Unit = {
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        TechIconButton(
            modifier = it,
            containerColor = ActionButtonBackground,
            drawableId = 2131165459,
            tint = LocalTechColors.current.accent,
            onClick = { request.onAccept() },
        )
        // Decline reuses the cancel button's drawable and textPrimary tint, while accept uses the
        // accent tint.
        TechIconButton(
            modifier = it,
            containerColor = ActionButtonBackground,
            drawableId = 2131165450,
            tint = LocalTechColors.current.textPrimary,
            onClick = { request.onDecline() },
        )
    }
}
