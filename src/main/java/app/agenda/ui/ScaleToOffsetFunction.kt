package app.agenda.ui

import kotlin.jvm.internal.Ref

// Maps a value through OffsetScaling.scaleToOffset using the given range and bounds.
// Both kinds behave the same.
class ScaleToOffsetFunction(
    private val range: ClosedFloatingPointRange<Float>,
    private val startRef: Ref.FloatRef,
    private val endRef: Ref.FloatRef,
    val kind: Int,
) : (Float) -> Float {
    /**
     * kind is never read here; the refs themselves are passed, not copies of their elements.
     */
    override fun invoke(float: Float): Float {
        return OffsetScaling.scaleToOffset(
            range, startRef, endRef, float
        )
    }
}
