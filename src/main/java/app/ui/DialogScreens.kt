/*
 * Draws a black full-screen message that names an event which is not registered, with a close
 * button. The file also has two small helpers: a reverse lookup from a value to its Float key in a
 * map, and a modifier that keeps content clear of the safe-drawing insets.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.constraintlayout.compose.ConstraintLayout
import app.R
import app.event.ui.EventNotRegisteredUIModel

@Composable
fun ErrorDialog(
    modifier: Modifier = Modifier,
    eventModel: State<EventNotRegisteredUIModel?>,
    onCloseClicked: () -> Unit,
) {
    // The state is read once; while it holds null, nothing is composed at all.
    val value = eventModel.value
    if (value != null) {
        val text =
            buildAnnotatedString {
                // The trailing space separates the prefix text from the event name that follows
                // it.
                append("${stringResource(R.string.event_not_registered)} ")
                append(value.eventName)
                append(stringResource(R.string.event_check_email))
            }
        ConstraintLayout(
            modifier =
                modifier
                    .background(Color.Black)
                    .fillMaxSize(),
        ) {
            // The message is centred on the screen, and the close button is placed independently
            // of it.
            val (message, close) = createRefs()
            Text(
                text = text,
                color = Color.White,
                modifier = Modifier.constrainAs(message) { centerTo(parent) },
            )
            // The close button is pinned to the top-end corner of the black layout.
            IconButton(
                onClick = onCloseClicked,
                modifier =
                    Modifier.constrainAs(close) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    },
            ) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null, tint = Color.White)
            }
        }
    }
}

/**
 * Returns the key of the first entry whose value equals the argument, or null if there is none.
 * For example, for mapOf(0f to "a", 1f to "b") and "b", the result is 1f; if values repeat, the
 * map's iteration order decides which key is returned.
 */
fun Map<Float, *>.InitializeTracing(value: Any?): Float? =
    entries.firstOrNull { it.value == value }?.key

/**
 * The composed wrapper builds the safe-drawing padding separately for each element this modifier
 * is applied to.
 */
fun Modifier.withDefaultInsets(): Modifier =
    composed { Modifier.safeDrawingPadding() }
