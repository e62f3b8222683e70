package app.media.model

import android.net.Uri

/** A video row of the media store: as [MediaImage], with the duration (milliseconds). */
class MediaVideo(val albumName: String, val uri: Uri, val dateAddedSeconds: Long, val duration: Long)
