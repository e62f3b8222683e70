package app.staticinfo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Which static page the static info screen shows; carried in its route as a Parcelable.
 */
@Parcelize
enum class InfoScreenMode : Parcelable {
    Help,
    Terms,
    About,
    Privacy,
}
