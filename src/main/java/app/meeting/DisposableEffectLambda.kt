/*
 * Runs as a disposable-effect body: on each call it writes one toggle into the store, picked by
 * mode, and returns a DisposeAction bound to the same store with a code showing which branch ran.
 */
package app.meeting

import app.compose.runtime.ComposeState
import app.compose.runtime.DisposableScope
import app.onboarding.DisposeAction
import app.toggle.ToggleStore
import color.space.ColorValue

class DisposableEffectLambda(
    private val toggleStore: ToggleStore,
    private val booleanState: ComposeState<*>,
    private val mode: Int
) : (DisposableScope) -> DisposeAction {
    override fun invoke(disposableScope: DisposableScope): DisposeAction {
        // Modes 0, 1, 2 and any unlisted value write ColorValue.Default with the state's Boolean,
        // while mode 3 passes the state's value as the color and false; the codes run 1 to 5, so
        // mode 7 yields code 5.
        return when (mode) {
            0 -> {
                toggleStore.setToggle(ColorValue.Default, booleanState.value as Boolean)
                DisposeAction(toggleStore, 1)
            }

            1 -> {
                toggleStore.setToggle(ColorValue.Default, booleanState.value as Boolean)
                DisposeAction(toggleStore, 2)
            }

            2 -> {
                toggleStore.setToggle(ColorValue.Default, booleanState.value as Boolean)
                DisposeAction(toggleStore, 3)
            }

            3 -> {
                toggleStore.setToggle(booleanState.value as ColorValue, false)
                DisposeAction(toggleStore, 4)
            }

            else -> {
                toggleStore.setToggle(ColorValue.Default, booleanState.value as Boolean)
                DisposeAction(toggleStore, 5)
            }
        }
    }
}
