/*
 * Sets up the ticket bottom sheet. A nullable sheet-content state is reset to null on dismiss. A
 * SheetController is made for each host view and disposed when it leaves composition. The
 * controller is provided through LocalSheetController, and TicketSheetLayout then receives the
 * modifier, the content state and the screen content.
 */
package app.ui

import androidx.compose.material.navigation.rememberBottomSheetNavigator
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import app.locals.LocalSheetController
import app.sheet.SheetController
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun TicketContainer(
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    TicketBottomSheet(modifier = modifier, content = content)
}

@Composable
fun TicketBottomSheet(
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    // Null means no sheet content is set; the remembered onDismiss below puts it back to null.
    val sheetContent = remember { mutableStateOf<Any?>(null) }
    val onDismiss: () -> Unit = remember { { sheetContent.value = null } }
    val sheetController = rememberBottomSheetState(onDismiss)
    CompositionLocalProvider(LocalSheetController provides sheetController) {
        TicketSheetLayout(modifier, sheetContent, content)
    }
}

@Composable
fun rememberBottomSheetState(onDismiss: () -> Unit): SheetController {
    val view = LocalView.current
    // Keyed on the host view, so a different view gets a new controller, and the effect below
    // disposes the one it replaces.
    val sheetController = remember(view) {
        SheetController(view, null, onDismiss)
    }
    DisposableEffect(sheetController) {
        onDispose { sheetController.dispose() }
    }
    return sheetController
}
