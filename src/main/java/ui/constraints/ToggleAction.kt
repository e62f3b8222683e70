package ui.constraints

import Y1.s_2
import androidx.compose.runtime.MutableState

class ToggleAction(
    val state: MutableState<Boolean>,
    val owner: s_2,
    val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        state.value = !state.value
        // Every toggle also sets owner.Z to true; nothing here clears it.
        owner.Z = true
        return Unit
    }
}
