/*
 * Replaces a child's parent data with a ScopeOwner marker when id is 0, and with a DaoHolder for
 * any other id.
 */
package collapsing

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

class ModifierNodeFactory(private val id: Int) : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): Any {
        return when (id) {
            0 -> ScopeOwner()
            else -> DaoHolder()
        }
    }
}
