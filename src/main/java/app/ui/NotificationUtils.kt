/*
 * Draws one notification as a full-width clickable row in a ConstraintLayout: a quoted, emphasized
 * title followed by the body, with a tinted arrow icon pinned to the end. The model's seen flag
 * greys out the row, and its shimmer flag narrows the text and disables clicks. Both derived
 * values are remembered per flag, so each is rebuilt only when its flag changes.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.R
import modifiers.clickableArea
import notifications2.NotificationUIModel

/**
 * Compose helpers for notification rows (the edge-effect and user-model conversions are in
 * UserDisplayModels).
 */
object NotificationUtils {

    @Composable
    fun ShowNotification(
        notification: NotificationUIModel,
        onNotificationClicked : (NotificationUIModel) -> Unit
    ) {
        val isSeen = notification.seen
        val showShimmer = notification.showShimmer

        // Text takes 30% of the width while the shimmer is shown, otherwise fills its constraints
        val textWidth = remember(showShimmer) {
            if (showShimmer) Dimension.percent(0.3f) else Dimension.fillToConstraints
        }

        // Only a seen value of exactly true greys the row, so null counts as unseen. The gray fill
        // comes before the alpha in the chain, so the half transparency applies to what is drawn
        // inside it.
        val backgroundModifier = remember(isSeen) {
            if (isSeen == true) Modifier.background(Color.Gray).alpha(0.5f) else Modifier
        }

        // This string is not remembered, so it is rebuilt on every recomposition. Only the quoted
        // title gets the white 16sp medium-weight span, and a null body adds nothing after it.
        val highlightedAnnotatedString = buildAnnotatedString {
            withStyle(SpanStyle(color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.W500)) {
                append("\"${notification.title}\" ")
            }
            append(notification.body ?: "")
        }

        val context = LocalContext.current

        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 80.dp)
                .then(backgroundModifier)
                .clickableArea(
                    onClick = { onNotificationClicked(notification) },
                    enabled = !showShimmer
                )
                .padding(vertical = 10.dp)
        ) {
            val (textRef, iconRef) = createRefs()
            Text(
                text = highlightedAnnotatedString,
                modifier = Modifier
                    .constrainAs(textRef) {
                        start.linkTo(parent.start)
                        // Ending the text at the icon's start keeps the two from overlapping. With
                        // fillToConstraints the text spans from the parent's start to the icon;
                        // during the shimmer it takes 30 percent of the width instead.
                        end.linkTo(iconRef.start)
                        centerVerticallyTo(parent)
                        width = textWidth
                    }
                    .padding(6.dp),
                maxLines = 2
            )
            Image(
                painter = painterResource(R.drawable.go),
                contentDescription = context.getString(R.string.goto_tsk_ntf),
                colorFilter = ColorFilter.tint(Color(context.getColor(R.color.white))),
                modifier = Modifier
                    .constrainAs(iconRef) {
                        end.linkTo(parent.end)
                        centerVerticallyTo(parent)
                    }
                    .padding(6.dp)
            )
        }
    }
}
