/*
 * Renders a tappable row with a day title beside an icon, and builds a modifier that ties a swipe
 * gesture to horizontal movement. showDayRow uses one swiped flag both to dim its contents and to
 * drop the tap callback. DayRow maps nullable and differently named inputs onto it.
 * swipeToDismissModifier passes the same SwipeHandler to the pointer handling and to the layer
 * offset.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.swipe.PointerSideHandler
import app.swipe.SwipeHandler

fun Modifier.swipeToDismissModifier(
    isBeingSwiped: MutableState<Boolean>,
    isClickingEnabled: Boolean,
    onSwipe: SwipeHandler
): Modifier {
    // The pointer-input block is keyed on isClickingEnabled, so toggling that flag cancels the
    // running gesture coroutine and starts a fresh one built from a new PointerSideHandler.
    return pointerInput(
        isClickingEnabled,
        PointerSideHandler(isClickingEnabled, isBeingSwiped, onSwipe) as suspend PointerInputScope.() -> Unit
    )
        .graphicsLayer {
            // Set inside the graphicsLayer block, so the row shifts sideways by the handler's
            // offset at the layer stage without changing its measured layout.
            translationX = onSwipe.offset
        }
}


@Composable
fun showDayRow(
    modifier: Modifier = Modifier,
    day: String,
    isBeingSwiped: Boolean,
    onDatePickerClicked: () -> Unit
) {

    // Clicks are ignored while the row is being swiped
    val adjustedOnDateClick: (() -> Unit)? = remember(isBeingSwiped, onDatePickerClicked) {
        // Recomputed when the swipe flag flips or the click callback changes.
        if (isBeingSwiped)
            null
        else
            onDatePickerClicked
    }

    // The clickable stays attached in both states and only the callback behind it changes, so a
    // tap while swiped reaches a null safe call and does nothing.
    Row(
        modifier = modifier
            .background(MaterialTheme.colorScheme.surface, RectangleShape)
            .clickable { adjustedOnDateClick?.invoke() }
            .padding(horizontal = 20.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A weight of 1f gives the title all width left after the icon, keeping the icon at the
        // trailing edge; long titles stop at one line with an ellipsis.
        Text(
            text = day,
            modifier = Modifier.weight(1f).padding(
                end = 20.dp
            ).dimmed(isBeingSwiped, 0.5f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall.copy(
                color = MaterialTheme.colorScheme.onSurface
            )
        )

        // A null contentDescription leaves the icon unannounced by accessibility services; it is
        // dimmed with the default strength, whereas the title passes 0.5f explicitly.
        Icon(
            painter = painterResource(id = R.drawable.synchronization_conflict),
            contentDescription = null,
            modifier = Modifier.dimmed(isBeingSwiped)
        )
    }
}

/**
 * The agenda body's day row: the chosen day's title opening the date picker; while the shimmer
 * stands for a day still loading the row is dimmed and takes no click.
 */
@Composable
fun DayRow(
    modifier: Modifier?,
    dayTitle: String,
    istoShowShimmer: Boolean,
    onDateFilterClicked: () -> Unit,
) = showDayRow(modifier ?: Modifier, dayTitle, istoShowShimmer, onDateFilterClicked)
