package lazylist

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Passes a 40 dp bottom padding modifier to Spacer; the scope argument is never read.
 */
public object SpacerItem : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        @Suppress("UNUSED_PARAMETER") scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Skip this group when the composer reports it can be skipped.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Spacer is a composable call, so it runs in a composable lambda invoked with this
            // composer.
            composableLambdaInstance(-1497005140, true, @Composable {
                Spacer(Modifier.padding(bottom = 40.dp))
            }).invoke(composer, 0)
        }
    }
}
