package app.agenda.ui

import androidx.compose.ui.util.lerp
import kotlin.jvm.internal.Ref

/** Maps a slider value onto the track's pixel offsets. */
object OffsetScaling {
    /** [value]'s place in [range], laid between the track's start and end offsets. */
    fun scaleToOffset(
        range: ClosedFloatingPointRange<Float>,
        startRef: Ref.FloatRef,
        endRef: Ref.FloatRef,
        value: Float,
    ): Float = lerp(
        startRef.element,
        endRef.element,
        ConstantsHolder.fraction(range.start, range.endInclusive, value),
    )
}
