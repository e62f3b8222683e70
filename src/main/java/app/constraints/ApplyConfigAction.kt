/*
 * Semantics block that sets the node's designInfoProvider to the given Measurer. The file-level
 * suppressions let it reach library members that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.constraints

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class ApplyConfigAction(private val config: Measurer, private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> p1.designInfoProvider = config
            else -> p1.designInfoProvider = config
        }
    }
}
