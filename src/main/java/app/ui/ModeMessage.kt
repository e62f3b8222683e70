/*
 * Shows a short message popup with a fade. TimedDialog waits one animation time, then fades its
 * content in inside a popup. A tap on the content fades it out and calls the dismiss callback only
 * after the fade. ModeMessage fills that dialog with an icon chosen by the message style and the
 * text.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import app.message.MessageStyle
import app.message.SuccessStyle
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// The activities' message popup (moved out of ScreenComposables2.kt, whose header does not build yet).
@Composable
fun FadingVisibility(animationTime: () -> Int, visible: () -> Boolean, content: @Composable AnimatedVisibilityScope.() -> Unit) {
    AnimatedVisibility(
        visible = visible.invoke(),
        enter = fadeIn(tween(animationTime.invoke())),
        exit = fadeOut(tween(animationTime.invoke())),
        content = content
    )
}

@Composable
fun TimedDialog(animationTime: () -> Int, onDismissRequest: () -> Unit, content: @Composable AnimatedVisibilityScope.() -> Unit) {
    val scope = rememberCoroutineScope()
    val visible = remember { mutableStateOf<Boolean>(false) }

    // The content becomes visible only after one animation time, 300 ms by default, so the fade-in
    // starts once the popup is in place.
    LaunchedEffect(Unit) {
        delay(animationTime().toLong())
        visible.value = true
    }

    // Hides the content first and only dismisses once the exit animation has run
    val dismissWithAnimation: () -> Unit = remember {
        {
            // Setting visible to false starts the fade-out, and waiting the same time lets it
            // finish before the popup is removed.
            scope.launch {
                visible.value = false
                delay(animationTime().toLong())
                onDismissRequest()
            }
        }
    }

    // The popup sits 70 pixels below its anchor; a dismissal from outside calls onDismissRequest
    // directly, without the fade.
    Popup(
        offset = IntOffset(0, 70),
        onDismissRequest = onDismissRequest,
        properties = PopupProperties(focusable = true)
    ) {
        FadingVisibility(animationTime, visible = { visible.value }) {
            Box(modifier = Modifier.clickable { dismissWithAnimation() }) {
                content()
            }
        }
    }
}

@Composable
fun ModeMessage(
    mode: () -> MessageStyle,
    text: () -> String?,
    animationTime: () -> Int = remember { { 300 } },
    dismiss: () -> Unit
) {
    val currentMode = mode.invoke()
    // The icon is picked again only when the style changes: one drawable id for SuccessStyle and
    // another for any other style.
    val icon = remember(currentMode) {
        if (mode.invoke() is SuccessStyle) 2131165471 else 2131165658
    }
    val onDismiss: () -> Unit = remember(dismiss) { { dismiss() } }

    TimedDialog(animationTime = animationTime, onDismissRequest = onDismiss, content = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(painter = painterResource(icon), contentDescription = null)
            // A null text shows as empty.
            Text(text.invoke() ?: "")
        }
    })
}
