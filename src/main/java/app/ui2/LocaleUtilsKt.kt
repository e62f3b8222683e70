/*
 * Maps a Boolean to View visibility and reduces the default locale's language to "ar" or "en".
 */
package app.ui2

import android.view.View
import java.util.Locale

fun Boolean.toVisibility() = if (this) View.VISIBLE else View.GONE

fun currentLanguageCode(): String {
    val lang = Locale.getDefault().getLanguage()
    return if (lang.startsWith("ar")) "ar" else "en"
}
