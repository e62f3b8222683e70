/*
 * Builds composable lambdas that callers invoke later as screen content, instead of composing them
 * here. ContentLambda lays out a column with three children: an elevated surface holding a ticket
 * card, a spacer, and a round, tinted attach button. Taps on the column outside the surface call
 * onRetry, and taps on the button call state. SlotContentLambda passes header, body and footer
 * composables together into a content slot, and writes the slot's measured height into a shared
 * MutableState.
 */
package app.ui.ticket

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.flow3.TicketComposable
import app.image.result.ContentSlotLambda
import app.swipe.ui.SourceListItem
import app.theme.AppShapes
import app.user2.UserUiModel
import com.selderia.techne_summit.R

/**
 * Nothing is composed until the caller invokes the returned lambda. The parameter named state is a
 * plain callback, run when the attach button is tapped.
 */
fun ContentLambda(
    onRetry: () -> Unit,
    state: () -> Unit,
    content: TicketType,
    texts: UserUiModel,
    context: Context,
    onAction: (TicketType) -> Unit,
): @Composable () -> Unit = {
    Column(
        modifier = Modifier.clickable(
            interactionSource = MutableInteractionSource(),
            indication = null,
            onClick = { onRetry() },
        ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // remember has no keys, so the label chosen on first composition is kept. Personal picks
        // personalLabel, and every other ticket type picks companyLabel.
        val title = remember {
            if (content == TicketType.Personal) texts.personalLabel else texts.companyLabel
        }
        val surfaceColor = MaterialTheme.colors.surface

        // The shadow layer is applied first, then the background and clip to AppShapes.large.
        // Because the clip comes before the empty clickable, its press feedback stays inside the
        // rounded shape.
        Surface(
            modifier = Modifier
                .graphicsLayer { shadowElevation = 8.dp.toPx() }
                .background(Color.White, AppShapes.large)
                .clip(AppShapes.large)
                // swallows clicks so they don't reach the column
                .clickable { },
            shape = MaterialTheme.shapes.medium,
            color = surfaceColor,
            contentColor = contentColorFor(surfaceColor),
            border = null,
            elevation = 8.dp,
        ) {
            TicketComposable(
                context = context,
                title = title,
                content = content,
                texts = texts,
                onAction = onAction,
            )
        }

        Spacer(modifier = Modifier.height(50.dp))

        // The clickable comes before the 18 dp padding, so the whole 60 dp circle is tappable
        // while the icon draws in the centre 24 dp (60 minus 2 × 18). align End pushes the button
        // to the column's end edge.
        Image(
            painter = painterResource(id = R.drawable.attach_icon),
            contentDescription = "attach_icon",
            modifier = Modifier
                .size(60.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colors.primary, CircleShape)
                .clickable { state() }
                .padding(18.dp)
                .align(Alignment.End),
            colorFilter = ColorFilter.tint(Color.White),
        )
    }
}

/**
 * After each layout pass, onGloballyPositioned stores the slot's height in pixels in holder, so
 * anything reading holder sees the latest measured height. The true flag and the zero padding and
 * spacing are passed positionally to ContentSlotLambda.
 */
fun SlotContentLambda(
    source: SourceListItem,
    holder: MutableState<Int>,
    headerContent: @Composable () -> Unit,
    bodyContent: @Composable () -> Unit,
    footerContent: @Composable () -> Unit,
    onClick: () -> Unit,
): @Composable () -> Unit = {
    ContentSlotLambda(
        source.list,
        {
            // The three sections are emitted in this fixed order inside a single slot lambda.
            headerContent()
            bodyContent()
            footerContent()
        },
        true,
        Modifier
            .fillMaxSize()
            .onGloballyPositioned { holder.value = it.size.height },
        PaddingValues(vertical = 0.dp),
        0.dp,
    )
}
