/*
 * Runs the retry callback of a slot that must be a RetrySlot.
 */
package home

import ui.slots.RetrySlot
import app.ui.slots.Slot

class SlotActionLambda(private val slot: Slot) {
    suspend operator fun invoke() {
        (slot as RetrySlot).onRetry.invoke()
    }
}
