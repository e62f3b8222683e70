package app.compression

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.common.CompressionOptions
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope

/**
 * Re-encodes [file] as a JPEG at the options' quality into a new file in the cache folder and
 * returns it (ImageUploader runs it on the IO dispatcher). A file that is not an image throws.
 */
class CompressionTask(
    private val options: CompressionOptions,
    private val context: Context,
    private val file: File,
) : suspend (CoroutineScope) -> File {

    override suspend fun invoke(scope: CoroutineScope): File {
        val bitmap = BitmapFactory.decodeFile(file.path) ?: throw IOException("Not an image: ${file.name}")
        val compressed = File.createTempFile("aws_upload_", ".jpeg", context.cacheDir)
        FileOutputStream(compressed).use { bitmap.compress(Bitmap.CompressFormat.JPEG, options.quality, it) }
        return compressed
    }
}
