package app.uri.keys

import android.content.res.Configuration
import android.net.Uri
import b4.m_2

class UriKeyer : KeyGenerator {

    override fun key(data: Any, holder: m_2): String {
        val uri = data as Uri
        // Only android.resource URIs vary with night mode; other URIs key on their string alone.
        if (uri.scheme != "android.resource") return uri.toString()

        // Resource URIs also carry the night-mode bits of the current configuration.
        return "$uri-${holder.a.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
    }
}
