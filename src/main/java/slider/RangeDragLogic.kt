package slider

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.State

/**
 * The two thumbs of a range slider: their anchor offsets, the drag callback and one interaction
 * source per thumb (start thumb when draggingStart is true).
 */
class RangeDragLogic(
    val startInteractionSource: MutableInteractionSource,
    val endInteractionSource: MutableInteractionSource,
    val startOffset: State<Float>,
    val endOffset: State<Float>,
    val onDrag: State<(Boolean, Float) -> Unit>,
) {
    fun interactionSourceFor(draggingStart: Boolean): MutableInteractionSource =
        if (draggingStart) startInteractionSource else endInteractionSource
}
