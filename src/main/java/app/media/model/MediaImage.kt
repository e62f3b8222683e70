package app.media.model

import android.net.Uri

/** An image row of the media store: its album (bucket), content URI and time added (seconds). */
class MediaImage(val albumName: String, val uri: Uri, val dateAddedSeconds: Long)
