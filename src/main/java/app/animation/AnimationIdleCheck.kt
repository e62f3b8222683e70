/*
 * Case 0 reports whether the transition is still busy; any other case returns derivedValue.
 */
package app.animation

/**
 * Computes one of two values of [owner], selected by [caseIndex].
 */
class AnimationIdleCheck(
    val owner: AnimationTransition,
    val caseIndex: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                // Busy means the target differs from the current state, startTime is not
                // Long.MIN_VALUE, or pendingUpdate is true.
                owner.targetStateHolder.value != owner.currentState() ||
                    owner.startTime.longValue() != Long.MIN_VALUE ||
                    owner.pendingUpdate.value as Boolean
            }
            else -> {
                owner.derivedValue()
            }
        }
    }
}
