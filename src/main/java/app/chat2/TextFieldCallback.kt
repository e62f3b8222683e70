package app.chat2

import F1.M_2
import J0.d0_2
import app.chat.items.MessageLayout

fun TextFieldCallback(
    state: d0_2<String>,
    callback: (MessageLayout) -> Unit
): (String) -> Unit {
    // state is updated first, so the check below reads the new text.
    return { text ->
        state.value = text

        // True for any text with a non-whitespace character; empty or whitespace-only text gives
        // LEFT.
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
    state: d0_2<M_2?>,
    callback: (M_2) -> Unit
): (M_2) -> Unit {
    return { layoutResult ->
        state.value = layoutResult
        callback.invoke(layoutResult)
    }
}

fun TextPositionCallback(
    state: d0_2<M_2?>,
    callback: (Int) -> Unit
): (b1.c_2) -> Unit {
    return { position ->
        val layoutResult = state.value
        // Positions that arrive before any layout result are dropped.
        if (layoutResult != null) {
            callback.invoke(layoutResult.b.g(position))
        }
    }
}
