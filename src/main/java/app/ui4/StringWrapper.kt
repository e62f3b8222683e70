package app.ui4

import android.content.Context
import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class StringWrapper(
    @StringRes val stringId: Int?,
    val stringMessage: String?,
    val multipleResFormatter: ((Context) -> String)?
) : Parcelable {
    fun resolve(context: Context): String {
        // Precedence is formatter, then resource id, then literal text; with all three null the
        // result is "".
        return when {
            multipleResFormatter != null -> multipleResFormatter.invoke(context)
            stringId != null -> context.getString(stringId)
            stringMessage != null -> stringMessage
            else -> ""
        }
    }
}
