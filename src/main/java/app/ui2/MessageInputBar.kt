/*
 * Renders a chat input row: a text field followed by an attach button and a send button, each
 * shown or hidden with 100 ms fade and expand animations. The caller owns the ActionsViewMode
 * state. This composable only reads that state to choose the visible button and reports every
 * change through updateActionsViewMode instead of writing it. The typed text lives in local
 * saveable state and is cleared after each send.
 */
package app.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.chat.ActionsViewMode
import app.theme.AppShapes
import app.ui.withShape

@Composable
fun MessageInputBar(
    actionsViewMode: MutableState<ActionsViewMode>,
    sendClicked: (String) -> Unit,
    attachClicked: () -> Unit,
    updateActionsViewMode: (ActionsViewMode) -> Unit,
) {
    // rememberSaveable keeps the draft across configuration changes such as rotation; it starts
    // empty.
    val input = rememberSaveable { mutableStateOf("") }
    // remember without a key keeps the first MutableState passed in, so if the caller later
    // supplies a different instance, this row still reads the original one.
    val viewMode = remember { actionsViewMode }
    // imePadding and navigationBarsPadding lift the row above the on-screen keyboard and the
    // navigation bar.
    Row(
        modifier = Modifier
            .imePadding()
            .navigationBarsPadding()
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = dimensionResource(2131099824), vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TimelineTextField(
            Modifier
                .padding(0.dp)
                .heightIn(min = 38.dp)
                .weight(1f)
                .background(colorResource(2131035074), AppShapes.small)
                .withShape(AppShapes.small),
            input.value,
            { newValue: String ->
                input.value = newValue
                // The mode tracks the text on every edit; typing "h" reports SEND, and deleting
                // back to "" reports ATTACH.
                updateActionsViewMode(
                    if (newValue.isEmpty()) ActionsViewMode.ATTACH else ActionsViewMode.SEND
                )
            },
            null,
            false,
            AppShapes.small,
            MaterialTheme.typography.bodyLarge,
            3,
            { },
            {
                // This trailing button flips between SEND and ATTACH whatever the text is, so it
                // can show the attach button while a draft is present.
                IconButton(onClick = {
                    updateActionsViewMode(
                        if (viewMode.value == ActionsViewMode.SEND) ActionsViewMode.ATTACH else ActionsViewMode.SEND
                    )
                }) { }
            },
            null,
            PaddingValues(16.dp)
        )
        // The attach button shows for every mode except SEND.
        AnimatedVisibility(
            visible = viewMode.value != ActionsViewMode.SEND,
            enter = fadeIn(animationSpec = tween(100)) + expandVertically(animationSpec = tween(100)),
            exit = shrinkVertically(animationSpec = tween(100)) + fadeOut(animationSpec = tween(100)),
        ) {
            IconButton(onClick = attachClicked) { }
        }
        // The send button shows for every mode except ATTACH, so exactly one of the two buttons is
        // visible in either of those modes; any other mode value shows both.
        AnimatedVisibility(
            visible = viewMode.value != ActionsViewMode.ATTACH,
            enter = fadeIn(animationSpec = tween(100)) + expandVertically(animationSpec = tween(100)),
            exit = shrinkVertically(animationSpec = tween(100)) + fadeOut(animationSpec = tween(100)),
        ) {
            // The current text is sent first, then cleared, and the mode is reported as ATTACH so
            // it matches the now empty field.
            IconButton(onClick = {
                sendClicked(input.value)
                input.value = ""
                updateActionsViewMode(ActionsViewMode.ATTACH)
            }) { }
        }
    }
}
