/*
 * Shows download content in a dialog and offers a remembered boolean state driven by an effect
 * keyed on its source.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import app.ui.ticket.TicketType
import app.user2.UserUiModel

@Composable
fun DownloadDialog(
    userUiModel: UserUiModel?,
    onDismiss: () -> Unit,
    onNegativeClick: () -> Unit,
    onDownloadClick: (Any?) -> Unit,
    mode: TicketType
) {
    val context = LocalContext.current

    Dialog(onDismissRequest = onDismiss) {
        ContentLambda(
            onDismiss,
            onNegativeClick,
            mode,
            userUiModel,
            context,
            onDownloadClick
        )
    }
}

/**
 * The flag starts false and is not keyed on source, so it survives a source change, while the
 * effect restarts with each new source and gets the same state.
 */
@Composable
fun rememberDialogState(source: j0.k) =
    remember { mutableStateOf(false) }.also {
        LaunchedEffect(source) { DialogStateEffect(source, it) }
    }
