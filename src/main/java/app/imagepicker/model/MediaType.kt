package app.imagepicker.model

import android.net.Uri
import android.provider.MediaStore

/** What the image picker lists: images, videos or both, each read from its content URI. */
enum class MediaType(val contentUri: Uri) {
    IMAGE(MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
    VIDEO(MediaStore.Video.Media.EXTERNAL_CONTENT_URI),
    IMAGE_AND_VIDEO(MediaStore.Files.getContentUri("external")),
}
