/*
 * Wraps Material's ModalBottomSheetLayout with fixed styling and lets the back button close the
 * sheet. The caller owns the sheet state. This composable only hides the sheet on back and draws
 * it flat, without elevation, over a translucent scrim.
 */
package app.ui2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ModalSheet(
    modifier: Modifier = Modifier,
    sheetShape: Shape = MaterialTheme.shapes.large,
    content: @Composable () -> Unit,
    sheetContent: @Composable () -> Unit,
    backgroundColor: Color = Color.Transparent,
    sheetState: ModalBottomSheetState
) {
    val scope = rememberCoroutineScope()
    // Enabled only while the sheet is visible, so other back presses reach other handlers; hide()
    // suspends, so it runs in the composition's coroutine scope.
    BackHandler(sheetState.isVisible) {
        scope.launch { sheetState.hide() }
    }
    ModalBottomSheetLayout(
        sheetContent = { sheetContent() },
        modifier = Modifier.wrapContentHeight().then(modifier),
        sheetState = sheetState,
        sheetShape = sheetShape,
        sheetElevation = 0.dp,
        sheetBackgroundColor = backgroundColor,
        scrimColor = MaterialTheme.colors.background.copy(alpha = 0.8f),
        content = { content() }
    )
}
