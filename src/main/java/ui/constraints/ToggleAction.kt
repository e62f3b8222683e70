/*
 * Action that flips a boolean state and marks the owning constraint set dirty. The owner must be a
 * ConstraintSetForInlineDsl, or the cast throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.constraints

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ToggleAction(
    val state: MutableState<Boolean>,
    val owner: ConstraintSet,
    val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        state.value = !state.value
        // Every toggle also sets owner.knownDirty to true; nothing here clears it.
        (owner as ConstraintSetForInlineDsl).knownDirty = true
        return Unit
    }
}
