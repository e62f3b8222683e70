/*
 * Maps URLs to cache file names in a lottie_network_cache directory under the app cache dir, finds
 * cached files and streams downloads into that directory. Every path comes from cacheFileName, so
 * lookups and writes agree on names. writeToCache writes under the temporary name, while
 * findCachedFile checks only the final names of JSON, ZIP and GZIP.
 */
package app.network.cache

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class LottieNetworkCacheHelper(private val context: Context) {

    companion object {
        private const val CACHE_PREFIX = "lottie_cache_"

        fun cacheFileName(url: String, cacheType: CacheType, temporary: Boolean): String {
            val extension = if (temporary) cacheType.tempExtension() else cacheType.extension
            val sanitized = url.replace(Regex("\\W+"), "")
            // Keeps the whole file name within 255 characters; longer keys are replaced by their MD5 hash.
            val maxLength = 255 - CACHE_PREFIX.length - extension.length
            val key = if (sanitized.length > maxLength) {
                try {
                    MessageDigest.getInstance("MD5")
                        .digest(sanitized.toByteArray())
                        .joinToString(separator = "") { "%02x".format(it) }
                } catch (e: NoSuchAlgorithmException) {
                    // Without MD5 the key is cut to maxLength characters, which still keeps the
                    // name within the limit.
                    sanitized.substring(0, maxLength)
                }
            } else {
                sanitized
            }
            return "$CACHE_PREFIX$key$extension"
        }
    }

    /**
     * Recomputed on every access: a plain file at this path is deleted, and the directory is
     * created if it is absent.
     */
    val networkCacheDir: File
        get() = File(context.cacheDir, "lottie_network_cache").apply {
            if (isFile) {
                delete()
            }
            if (!exists()) {
                mkdirs()
            }
        }

    /**
     * Lookup order: JSON, then ZIP, then GZIP.
     */
    fun findCachedFile(url: String): File? {
        val jsonFile = File(networkCacheDir, cacheFileName(url, CacheType.JSON, temporary = false))
        if (jsonFile.exists()) return jsonFile

        val zipFile = File(networkCacheDir, cacheFileName(url, CacheType.ZIP, temporary = false))
        if (zipFile.exists()) return zipFile

        val gzipFile = File(networkCacheDir, cacheFileName(url, CacheType.GZIP, temporary = false))
        if (gzipFile.exists()) return gzipFile

        return null
    }

    @Throws(IOException::class)
    fun writeToCache(
        url: String,
        inputStream: InputStream,
        cacheType: CacheType
    ): File {
        val fileName = cacheFileName(url, cacheType, temporary = true)
        val file = File(networkCacheDir, fileName)
        // use closes both the caller's input stream and the file even when a read or write throws.
        // FileOutputStream overwrites any existing file of the same name.
        inputStream.use { input ->
            FileOutputStream(file).use { fos ->
                val buffer = ByteArray(1024)
                var len: Int
                while (input.read(buffer).also { len = it } != -1) {
                    fos.write(buffer, 0, len)
                }
                fos.flush()
            }
        }
        return file
    }
}
