/*
 * Callback that reacts to permission outcomes for MediaPickerFragment, with the branch chosen by
 * type. Type 0 handles the return from the settings screen and type 1 handles a direct permission
 * request. Both branches ignore the result's content apart from a cast, and re-check the grant
 * state of the media type's permissions themselves.
 */
package app.picker

import app.ui.MeetingPanel
import gun0912.tedimagepicker.TedImagePickerActivity
import permission.ui.ActivityResult
import permission.ui.PermissionUtils
import permission.ui.PermissionList

class PermissionResultHandler(
    val fragment: MediaPickerFragment,
    val type: Int
): Function1<Any, Unit> {
    override fun invoke(result: Any) {
        when (type) {
            0 -> {
                // The cast throws ClassCastException if a different result type arrives.
                result as PermissionList

                val permissions  = fragment.mediaType.permissions
                val allGranted = PermissionUtils.areAllGranted(
                    *permissions
                )

                // The picker is opened whether or not all permissions were granted. Being granted
                // only adds the calls on the hosting activity.
                if (allGranted) {
                    val permissionRequestScreen = fragment.activity
                    (permissionRequestScreen as? ScopeOwner)?.let {
                        val pickerActivity = it as TedImagePickerActivity
                        pickerActivity.s(true)
                        pickerActivity.y()
                    }
                    fragment.openPicker()
                } else {
                    fragment.openPicker()
                }
            }
            else -> {
                result as ActivityResult

                val mediaType = fragment.mediaType
                val permissions  = mediaType.permissions
                val allGranted = PermissionUtils.areAllGranted(
                    *permissions
                )
                // In this branch nothing happens unless every permission is granted or
                // MeetingPanel.canShow accepts the media type.
                if (allGranted || MeetingPanel.canShow(mediaType)) {
                    val permissionRequestScreen = fragment.activity
                    (permissionRequestScreen as? ScopeOwner)?.let {
                        val pickerActivity = it as TedImagePickerActivity
                        pickerActivity.s(true)
                        pickerActivity.y()
                    }
                    fragment.openPicker()
                }
            }
        }
    }
}
