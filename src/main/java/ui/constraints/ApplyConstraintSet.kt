/*
 * Function object that sets the given DesignInfoProvider as the designInfoProvider semantics
 * property on the receiver it is invoked with, then returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.constraints

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.constraintlayout.compose.designInfoProvider

class ApplyConstraintSet(
    val constraintSet: DesignInfoProvider,
    val mode: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // The argument is cast to SemanticsPropertyReceiver, so other types throw.
        (p1 as SemanticsPropertyReceiver).designInfoProvider = constraintSet
        return Unit
    }
}
