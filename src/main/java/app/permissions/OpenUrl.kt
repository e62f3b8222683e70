package app.permissions

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens [url] in the app that handles web links. */
fun Context.openUrl(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
