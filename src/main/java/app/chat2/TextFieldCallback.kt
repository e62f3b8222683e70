/*
 * Adapters that write into Compose state before forwarding. One picks a layout from typed text,
 * and the other two keep the last text layout so a touch position can later be mapped to a
 * character offset.
 */
package app.chat2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult
import app.chat.items.MessageLayout

fun TextFieldCallback(
    state: MutableState<String>,
    callback: (MessageLayout) -> Unit
): (String) -> Unit {
    return { text ->
        state.value = text

        // True for any text with a non-blank character: "  " trims to empty and gives LEFT, while
        // " hi" gives CENTER.
        val isMultiline =
            state.value.trim()
                .length > 0

        if (isMultiline) {
            callback.invoke(MessageLayout.CENTER)
        } else {
            callback.invoke(MessageLayout.LEFT)
        }
    }
}

fun TextLayoutCallback(
    state: MutableState<TextLayoutResult?>,
    callback: (TextLayoutResult) -> Unit
): (TextLayoutResult) -> Unit {
    return { layoutResult ->
        state.value = layoutResult
        callback.invoke(layoutResult)
    }
}

fun TextPositionCallback(
    state: MutableState<TextLayoutResult?>,
    callback: (Int) -> Unit
): (Offset) -> Unit {
    return { position ->
        val layoutResult = state.value
        // Positions that arrive before any layout are dropped.
        if (layoutResult != null) {
            callback.invoke(layoutResult.getOffsetForPosition(position))
        }
    }
}
