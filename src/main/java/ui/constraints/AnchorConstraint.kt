/*
 * Acts as a function object whose mode picks what it does with its argument: add constraint links
 * in a ConstrainScope, or add list items to a LazyListScope. The argument and anchor must match
 * the mode, since each branch casts them and a mismatch throws.
 */
package ui.constraints

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import app.compose.components.LazyItemContent
import app.lazy.ListItemKeyGetter

class AnchorConstraint(
    val anchor: Any?,
    val margin: Float,
    val mode: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (mode) {
            // Mode 0 places the element after the anchor's end, centers it vertically in the
            // parent, and keeps margin dp from both the anchor and the parent's end.
            0 -> with(p1 as ConstrainScope) {
                start.linkTo(
                    (anchor as ConstrainedLayoutReference).end,
                    margin.dp
                )
                top.linkTo(parent.top, 0.dp)
                bottom.linkTo(parent.bottom, 0.dp)
                end.linkTo(parent.end, margin.dp)
            }

            1-> with(p1 as ConstrainScope) {
                start.linkTo((anchor as ConstrainedLayoutReference).start, margin.dp)
                // Mode 1 aligns the start with the anchor's start, then fills whatever width the
                // constraints leave.
                width = Dimension.fillToConstraints
                top.linkTo(parent.top, 0.dp)
                bottom.linkTo(parent.bottom, 0.dp)
                visibility = Visibility.Visible
            }
            else -> {
                // Any other mode reads anchor as a snapshot list and adds one lazy item per
                // element, counted when items is called.
                val scope = p1 as LazyListScope
                val list = anchor as SnapshotStateList<*>
                scope.items(
                    count = list.size,
                    key = ListItemKeyGetter(8, list),
                    contentType = ListItemKeyGetter(9, list),
                    itemContent = composableLambdaInstance(
                        key = 802480018,
                        tracked = true,
                        block = LazyItemContent(list, margin),
                    ),
                )
            }

        }

        return Unit
    }

}
