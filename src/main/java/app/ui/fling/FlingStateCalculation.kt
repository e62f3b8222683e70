package ui.fling

/**
 * [FlingState.collapsedFraction]'s calculation: where the offset stands between the minimum (0) and
 * the maximum (1), the value settling compares with 0.5; 0 when the range is empty.
 */
class FlingStateCalculation(
    @JvmField val state: FlingState,
    @JvmField val kind: Int
) : () -> Float {
    override fun invoke(): Float {
        val range = state.maximumOffset - state.minimumOffset
        if (range == 0.0f) return 0.0f
        return (state.offsetState.value - state.minimumOffset) / range
    }
}
