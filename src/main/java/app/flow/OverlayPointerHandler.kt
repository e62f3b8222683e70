package app.flow

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputScope
import app.canvas.EventSender
import app.spotlight.ResultFailure
import app.spotlight.ResultSuccess

/**
 * The spotlight overlay's taps (StoryViewer, [kind] 1): the overlay takes them all, so the screen
 * under it gets none; a tap on the target's bounds ([bounds]) is ResultSuccess, one outside them
 * ResultFailure, and none is sent while no bounds are known (LambdaDispatcher's case 7).
 */
internal class OverlayPointerHandler(
    private val kind: Int,
    private val viewModel: EventSender,
    private val bounds: State<*>,
) {

    suspend operator fun invoke(scope: PointerInputScope) = scope.detectTapGestures { offset ->
        val rect = bounds.value as Rect? ?: return@detectTapGestures
        viewModel.dispatchEvent(if (rect.contains(offset)) ResultSuccess else ResultFailure)
    }
}
