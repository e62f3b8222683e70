/*
 * Offers an Android 8.0-or-newer check and percent-encoding of a URI string.
 */
package app.uri

import android.net.Uri
import android.os.Build

val isOreoOrNewer: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

fun encodeUri(uri: String): String {
    return Uri.encode(uri)
}
