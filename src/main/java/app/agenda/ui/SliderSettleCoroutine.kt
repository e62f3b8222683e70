/*
 * Handles one slider gesture end to end. It waits for a press, picks the nearer thumb, and may
 * re-pick by drag direction once slop is passed. It then jumps that thumb to the press, emits a
 * drag Start, and forwards horizontal deltas. When the gesture ends it reports the thumb and emits
 * Stop or Cancel.
 */
package app.agenda.ui

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.positionChange
import kotlin.math.abs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import slider.RangeDragLogic

class SliderSettleCoroutine(
    val reverseLayout: Boolean,
    val maxOffset: Float,
    val anchorsHolder: RangeDragLogic,
    val startOffsetRef: State<Float>,
    val scope: CoroutineScope,
    val onSettled: State<(Boolean) -> Unit>,
    val offsetRef: State<Float>,
    val dragCallback: State<(Boolean, Float) -> Unit>
) : suspend (AwaitPointerEventScope) -> Unit {

    /**
     * Wrapping the extension lets the class be invoked with the pointer scope as a plain argument.
     */
    private val gestureBlock: suspend AwaitPointerEventScope.() -> Unit = { gesture() }

    override suspend fun invoke(pointerScope: AwaitPointerEventScope) = gestureBlock(pointerScope)

    // AwaitPointerEventScope restricts suspension: its calls must run on an extension receiver.
    private suspend fun AwaitPointerEventScope.gesture() {
        val endAnchor = anchorsHolder.endOffset
        val startAnchor = anchorsHolder.startOffset
        val down = awaitFirstDown(requireUnconsumed = false)
        val interaction = DragInteraction.Start()
        // In reverse layout the position is mirrored: with maxOffset 300, a press at x 50 gives
        // posX 250.
        var posX = if (reverseLayout) maxOffset - down.position.x else down.position.x
        // The thumb nearer to the press is dragged; on a tie the press position decides.
        val compare = abs(startAnchor.value - posX).compareTo(abs(endAnchor.value - posX))
        // With start at 100, end at 200 and a press at 150, the distances tie. The start thumb is
        // chosen only if startOffsetRef exceeds 150.
        var draggingStart = if (compare != 0) compare < 0 else startOffsetRef.value > posX

        val slop = awaitSlop(down.id, down.type)
        // A null slop result skips the direction refinement and keeps the distance-based choice.
        if (slop != null) {
            val viewConfiguration = this.viewConfiguration
            val touchSlop = if (down.type == PointerType.Mouse) {
                viewConfiguration.touchSlop * MouseSlopFactor
            } else {
                viewConfiguration.touchSlop
            }
            // Both thumbs lie within slop of the press: the drag direction picks the thumb.
            if (abs(offsetRef.value - posX) < touchSlop && abs(startOffsetRef.value - posX) < touchSlop) {
                val direction = slop.second
                // A leftward move picks the start thumb, or a rightward move when the layout is
                // reversed.
                draggingStart = if (reverseLayout) direction >= 0f else direction < 0f
                posX += slop.first.positionChange().x
            }
        }

        val capturedStart = draggingStart
        // The thumb jumps to the press point: a start anchor of 100 and a posX of 130 pass 30.
        anchorsHolder.onDrag.value.invoke(
            capturedStart,
            posX - if (capturedStart) startAnchor.value else endAnchor.value
        )
        // Emitting suspends, which the restricted pointer scope does not allow, so it is launched
        // on the outer scope.
        scope.launch { anchorsHolder.interactionSourceFor(capturedStart).emit(interaction) }

        val finishInteraction = try {
            // Deltas are negated in reverse layout. The call returns true when the pointer lifts
            // and false when the drag is interrupted.
            val success = horizontalDrag(down.id) { change ->
                val deltaX = change.positionChange().x
                dragCallback.value.invoke(draggingStart, if (reverseLayout) -deltaX else deltaX)
            }
            if (success) DragInteraction.Stop(interaction) else DragInteraction.Cancel(interaction)
        } catch (e: CancellationException) {
            DragInteraction.Cancel(interaction)
        }

        onSettled.value.invoke(draggingStart)
        // draggingStart is unchanged after capture, so Stop or Cancel goes to the same source that
        // received Start.
        scope.launch { anchorsHolder.interactionSourceFor(draggingStart).emit(finishInteraction) }
    }
}
