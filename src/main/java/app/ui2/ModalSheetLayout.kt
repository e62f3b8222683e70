package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable

/**
 * A screen with a bottom sheet over it: [sheetContent] shows while [sheetState] is visible, [content]
 * below it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ModalSheetLayout(
    content: @Composable () -> Unit,
    sheetContent: @Composable ColumnScope.() -> Unit,
    sheetState: ModalBottomSheetState,
) {
    ModalBottomSheetLayout(
        sheetContent = sheetContent,
        sheetState = sheetState,
        content = content,
    )
}
