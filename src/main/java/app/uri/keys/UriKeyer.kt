package app.uri.keys

import android.content.res.Configuration
import android.net.Uri
import coil.request.Options

class UriKeyer : coil.key.Keyer<Any> {

    override fun key(data: Any, holder: Options): String {
        val uri = data as Uri
        // Only android.resource URIs vary with night mode; other URIs key on their string alone.
        if (uri.scheme != "android.resource") return uri.toString()

        // Resource URIs also carry the night-mode bits of the current configuration.
        return "$uri-${holder.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
    }
}
