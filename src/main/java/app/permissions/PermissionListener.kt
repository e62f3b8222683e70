/*
 * Handles the outcome of a Dexter multi-permission request. It runs onAllGranted when everything
 * is granted and does nothing while any denial can still be asked again. When every denial is
 * permanent and no rationale was shown during this request, it shows the settings error dialog,
 * then clears the shared flag.
 */
package app.permissions

import app.favourites.BaseMviActivity
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import app.ui4.StringWrapper
import kotlin.jvm.internal.Ref

class PermissionListener(
    private val onAllGranted: () -> Unit,
    private val rationaleState: Ref.BooleanRef,
    private val activity: BaseMviActivity
) : MultiplePermissionsListener {

    override fun onPermissionRationaleShouldBeShown(
        permissions: List<PermissionRequest?>?,
        token: PermissionToken?
    ) {
        // Records that a rationale was due, then continues so the system prompt still appears.
        rationaleState.element = true
        token?.continuePermissionRequest()
    }

    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
        report ?: return

        when {
            report.areAllPermissionsGranted() -> onAllGranted()

            report.deniedPermissionResponses.any { !it.isPermanentlyDenied } -> {
                // at least one permission is not permanently denied, so no dialog is shown
            }

            else -> {
                // A rationale in this same request means the user was just asked, so the settings
                // dialog is skipped.
                if (!rationaleState.element) {
                    val message: StringWrapper = StringWrapper(2131821057, null, null)
                    PermissionAndNetworkHelper.showErrorDialog(activity, message)
                }
                // Reset so the next check starts without a recorded rationale.
                rationaleState.element = false
            }
        }
    }
}
