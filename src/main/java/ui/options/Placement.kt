/*
 * Parcelable top-or-bottom position, so it can be passed in bundles.
 */
package ui.options

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class Placement : Parcelable {
    TOP,
    BOTTOM
}
