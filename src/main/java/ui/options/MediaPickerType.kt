/*
 * Lists the media kinds a picker can offer, each with a string resource for its label. It is
 * Parcelable so it can be passed in bundles. permissions picks the storage or media permissions to
 * request from the device's API level.
 */
package ui.options

import android.Manifest
import android.os.Build
import android.os.Parcelable
import androidx.annotation.StringRes
import com.selderia.techne_summit.R
import kotlinx.parcelize.Parcelize

@Parcelize
enum class MediaPickerType(
    @StringRes val nameResId: Int,
) : Parcelable {
    IMAGE(R.string.images),
    VIDEO(R.string.videos),
    IMAGE_AND_VIDEO(R.string.images_and_videos);

    val permissions: Array<String>
        get() = when {
            // From API 33, each type asks for its own media permission, and IMAGE_AND_VIDEO asks
            // for both.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> when (this) {
                IMAGE -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
                VIDEO -> arrayOf(Manifest.permission.READ_MEDIA_VIDEO)
                IMAGE_AND_VIDEO -> arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
            }
            // From API 29 to 32, every type asks for read storage, and below 29 for write storage.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            else -> arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
}
