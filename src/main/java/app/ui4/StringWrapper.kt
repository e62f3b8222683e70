/*
 * Holds text in one of three forms and resolves it with a Context. The formatter wins over the
 * resource id, which wins over the literal message, and a wrapper with all three null gives an
 * empty string.
 */
package app.ui4

import android.content.Context
import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class StringWrapper(
    @StringRes val resId: Int? = null,
    val message: String? = null,
    val multipleResFormatter: ((Context) -> String)? = null
) : Parcelable {
    fun asString(context: Context): String {
        return when {
            multipleResFormatter != null -> multipleResFormatter.invoke(context)
            resId != null -> context.getString(resId)
            message != null -> message
            else -> ""
        }
    }
}
