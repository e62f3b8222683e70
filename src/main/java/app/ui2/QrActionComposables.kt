/*
 * Two composables: one draws a full-width, horizontally padded surface with 10 dp rounded corners
 * and a 1 dp border around QrActionsContent, passing the two click callbacks and showQr through;
 * the other returns a CenterOffsetCalculator bound to a LazyListState.
 */
package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.chat.spacing.ChatSpacing
import ui.snapper.CenterOffsetCalculator
import app.lazylist.ItemOffsets

@Composable
fun QrActionsSheet(modifier: Modifier = Modifier, showQr: Boolean, onYourQRClicked: () -> Unit, onScanQRClicked: () -> Unit) {
    val outer = modifier.fillMaxWidth().padding(horizontal = dimensionResource(2131099824))
        val color = BorderStroke(1.dp, ChatSpacing.cardBorder)

                            Surface(
                                                modifier = outer,
                                                shape = RoundedCornerShape(10.dp),
                                                border = color,
                                                content = { QrActionsContent(onYourQRClicked, onScanQRClicked, showQr) }
                            )
}
@Composable
fun rememberListOffsetState(lazyListState: LazyListState): CenterOffsetCalculator {
        val endPadding = 0.dp
        // Keyed on the list state, so a new LazyListState yields a new calculator, while
        // recompositions with the same state reuse the existing one.
        val state = remember(lazyListState, ItemOffsets.Center) { CenterOffsetCalculator(lazyListState) }

        // Assigned on every composition by converting 0 dp to whole pixels with the current
        // density, so endPaddingPx is set to 0 each time.
        state.endPaddingPx = with(LocalDensity.current) { endPadding.roundToPx() }

        return state
}
