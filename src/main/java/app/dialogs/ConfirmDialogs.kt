package app.dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Shows a two-button dialog: [positive] runs [onConfirm], [negative] (and a cancel, when
 * [cancelable]) runs [onCancel].
 */
fun showConfirmDialog(
    context: Context,
    title: String,
    message: String,
    positive: String,
    negative: String,
    onConfirm: () -> Unit,
    onCancel: (() -> Unit)?,
    cancelable: Boolean,
) {
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(cancelable)
        .setPositiveButton(positive) { _, _ -> onConfirm() }
        .setNegativeButton(negative) { _, _ -> onCancel?.invoke() }
        .setOnCancelListener { onCancel?.invoke() }
        .show()
}
