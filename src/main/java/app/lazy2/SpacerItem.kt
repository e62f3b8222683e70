/*
 * Composable that emits an empty Box whose height comes from the default_padding dimension
 * resource via dimenToDp.
 */
package app.lazy2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selderia.techne_summit.R
import ui.caughtup.dimenToDp

object SpacerItem {
    @Composable
    operator fun invoke() {
        Box(Modifier.height(R.dimen.default_padding.dimenToDp))
    }
}
