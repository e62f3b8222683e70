package app.ui

import android.app.Activity
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import app.items.ItemCollector
import app.ui4.StringWrapper

/** Hands each item of [data] to [observer] once, while [owner] is alive. */
fun observe(owner: LifecycleOwner, data: ItemCollector, observer: (Any?) -> Unit) {
    data.observe(owner) { item -> item.take()?.let(observer) }
}

/** A short message over the activity. */
fun showMessage(activity: Activity, message: StringWrapper) {
    Toast.makeText(activity, message.asString(activity), Toast.LENGTH_LONG).show()
}

/** A dialog with a confirm and an optional cancel button. */
fun showAlertDialog(
    activity: Activity,
    title: String?,
    message: String?,
    confirmBtnText: String?,
    cancelBtnText: String?,
    confirmCallback: (() -> Unit)?,
    cancelCallback: (() -> Unit)?,
    cancelable: Boolean,
) {
    AlertDialog.Builder(activity)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(confirmBtnText) { _, _ -> confirmCallback?.invoke() }
        .apply { if (cancelBtnText != null) setNegativeButton(cancelBtnText) { _, _ -> cancelCallback?.invoke() } }
        .setCancelable(cancelable)
        .show()
}
