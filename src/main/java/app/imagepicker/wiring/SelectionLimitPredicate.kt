package app.imagepicker.wiring

import android.net.Uri
import android.widget.Toast
import app.context.AppContextHolder
import app.ui.SelectionPredicate
import gun0912.tedimagepicker.TedImagePickerActivity

// Refuses new selections past the builder's maximum and shows the limit message.
internal class SelectionLimitPredicate internal constructor(private val activity: TedImagePickerActivity) :
    SelectionPredicate() {
    /**
     * Deselecting, or reselecting a key already held, always passes. A new key passes only below
     * maxCount, e.g. with maxCount 5 the fifth is accepted and the sixth refused.
     */
    override fun canSetStateForKey(key: Any?, newState: Boolean) =
        (key as Uri).let {
            when {
                !newState ||
                        activity.selectionTracker.run {
                            selectedKeys.contains(it) || selectedKeys.size < activity.builder.maxCount
                        } -> true
                else -> {
                    Toast.makeText(
                        AppContextHolder.context,
                        activity.builder.run {
                            // A non-null limitMessage takes precedence over limitMessageRes.
                            limitMessage ?: activity.getString(limitMessageRes)
                        },
                        Toast.LENGTH_SHORT
                    ).show()
                    false
                }
            }
        }
}
