/*
 * Helpers for image loading that pick bitmap configs by API level, guess MIME types from URLs,
 * spot asset URIs and turn a requested dimension into a pixel bound; the object holds no mutable
 * state.
 */
package app.image2

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import coil.size.Scale as ContentScale
import coil.size.Dimension.Pixels
import coil.size.Dimension
import okhttp3.Headers
import java.io.Closeable

object BitmapUtils {

    /**
     * RGBA_F16 is offered only from API 26, where that config exists.
     */
    val SUPPORTED_CONFIGS: Array<Bitmap.Config> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        arrayOf<Bitmap.Config>(
            Bitmap.Config.ARGB_8888,
            Bitmap.Config.RGBA_F16,)
    } else {
        arrayOf<Bitmap.Config>(Bitmap.Config.ARGB_8888)
    }

    /**
     * The default image config.
     *
     * Note: [Bitmap.Config.HARDWARE] is preferred but can only be used if supported.
     */
    val DEFAULT_BITMAP_CONFIG: Bitmap.Config =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888

    val EMPTY_HEADERS: Headers = Headers.Builder().build()

    /**
     * Runtime exceptions from close still propagate; only checked ones such as IOException are
     * swallowed.
     */
    fun Closeable.closeQuietly() {
        try {
            close()
        } catch (rethrown: RuntimeException) {
            throw rethrown
        } catch (_: Exception) {
        }
    }

    fun getMimeTypeFromUrl(map: MimeTypeMap, url: String?): String? {
        if (url.isNullOrBlank()) return null
        // The fragment is cut before the query, so "a/b.png?x=1#top" becomes "a/b.png" and gives
        // extension "png".
        val cleanUrl = url.substringBefore('#').substringBefore('?')
        val lastPathSegment = cleanUrl.substringAfterLast('/', cleanUrl)
        val extension = lastPathSegment.substringAfterLast('.', "")
        return map.getMimeTypeFromExtension(extension)
    }

    fun Uri.isAndroidAssetUri(): Boolean {
        return scheme == "file" && pathSegments.firstOrNull() == "android_asset"
    }

    // Pixel sizes are returned as they are; undefined sizes fall back to a limit that depends on the scale.
    fun Dimension.getSizeOrLimit(scale: ContentScale): Int {
        // Pixels(300) gives 300 under either scale; an undefined size gives Integer.MIN_VALUE
        // under FILL and Integer.MAX_VALUE under FIT.
        return (this as? Pixels)?.px ?: when (scale) {
            ContentScale.FILL -> Integer.MIN_VALUE
            ContentScale.FIT -> Integer.MAX_VALUE
        }
    }
}
