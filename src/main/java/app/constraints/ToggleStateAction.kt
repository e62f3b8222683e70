/*
 * Callback that flips a Boolean Compose state and sets knownDirty on the inline constraint set in
 * the same call; two calls restore the original value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.constraints

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ToggleStateAction(private val state: MutableState<Boolean>, private val flag: ConstraintSetForInlineDsl, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                state.value = !state.value
                flag.knownDirty = true
            }
            else -> {
                state.value = !state.value
                flag.knownDirty = true
            }
        }
    }
}
