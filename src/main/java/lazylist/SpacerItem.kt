package lazylist

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import J0.o_2
import J0.t_2
import l0.e_2

/**
 * Passes a 40 dp bottom padding modifier to e_2.b; the scope argument is never read.
 */
public object SpacerItem : Function3<LazyItemScope, o_2, Int, Unit> {
    override fun invoke(
        @Suppress("UNUSED_PARAMETER") scope: LazyItemScope,
        composer: o_2,
        changed: Int
    ) {
        // Skip this group when the composer reports it can be skipped.
        if ((changed and 0x11) == 16 && (composer as t_2).z()) {
            composer.Q()
        } else {
            e_2.b(composer, Modifier.padding(bottom = 40.dp))
        }
    }
}
