/*
 * Click listener whose behaviour is chosen by the integer type given at construction. Type 0 opens
 * the picker and type 1 requests permissions straight away. Any other value first checks whether
 * the user must be sent to the app settings screen instead of being asked again.
 */
package app.picker

import android.view.View
import androidx.core.app.ActivityCompat
import app.coroutine3.ConsumerAdapter
import app.rx.CallbackObserver
import launcher.RationaleBuilder
import permission.ui.PermissionUtils

class PermissionClickListener(
    val fragment: MediaPickerFragment,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                fragment.openPicker()
            }
            1 -> {
                fragment.requestPermissions()
            }
            else -> {
                // requireActivity throws if the fragment is no longer attached when the click
                // arrives.
                val currentActivity = fragment.requireActivity()
                val permissions = fragment.mediaType.permissions.copyOf()

                // Once a permission has been asked for before, a denied one without rationale
                // can only be granted from the settings screen
                for (permission in permissions) {
                    // Each permission has its own flag in the preferences, and the default of true
                    // means a permission with no stored flag counts as a first request.
                    val isFirstRequest = PermissionUtils.context
                        .getSharedPreferences("PREFS_NAME_PERMISSION", 0)
                        .getBoolean("IS_FIRST_REQUEST_$permission", true)
                    // The first permission that has been requested before triggers one scan over
                    // every permission, not only that one. For example, with [A, B], where A is
                    // still a first request and B is not, both A and B are checked for being
                    // denied without a rationale.
                    if (!isFirstRequest) {
                        for (candidate in permissions) {
                            val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                                currentActivity,
                                candidate
                            )
                            if (PermissionUtils.isPermissionDenied(candidate) && !showRationale) {

                                // Go to Setting
                                RationaleBuilder(activity = fragment.activity)
                                    .withIntent(PermissionUtils.appSettingsIntent())
                                    .subscribe(
                                        CallbackObserver(
                                            ConsumerAdapter(
                                                PermissionResultHandler(
                                                    fragment = fragment,
                                                    type = 0
                                                ),
                                                23
                                            )
                                        )
                                    )
                                // Returning here skips the direct request at the end, so the user
                                // is sent only to the settings screen.
                                return
                            }
                        }
                        // After one full scan finds nothing to send to settings, the outer loop
                        // stops and control falls through to the normal request.
                        break
                    }
                }
                fragment.requestPermissions()
            }
        }
    }
}
