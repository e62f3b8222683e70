/*
 * Reads a SourceInputStream to its end into one byte array, and shows a fixed error dialog.
 * readAllBytes fills a queue with chunks of growing size and counts the bytes read. concatChunks
 * then joins those chunks into one array trimmed to that count.
 */
package app.ui

import android.content.Context
import app.permissions.showAlertDialog
import java.util.ArrayDeque
import java.util.Arrays
import kotlin.math.max
import kotlin.math.min
import stream.SourceInputStream

    fun concatChunks(pendingChunks : ArrayDeque<ByteArray> , totalLength : Int) : ByteArray {
    if ( pendingChunks.isEmpty() ) {
        return ByteArray(0)
    }
    // The first chunk is returned unchanged when it alone holds every byte; otherwise copyOf pads
    // or truncates it to totalLength. Example: one 128-byte chunk with 50 bytes read gives
    // resultIndex -78, so copyOf keeps 50 bytes and the loop is skipped.
    var result = pendingChunks.remove()
    if ( result.size == totalLength) {
        return result
    }
    var resultIndex = totalLength - result.size
    result = Arrays.copyOf(result, totalLength)
    while ( resultIndex > 0) {
        val chunk : ByteArray = pendingChunks.remove()
        val chunkLength = min(resultIndex, chunk.size)
        System.arraycopy(chunk, 0, result, totalLength - resultIndex, chunkLength)
        resultIndex -= chunkLength
    }
    return result

}

fun showErrorDialog(context : Context ) {
context.showAlertDialog(
    title = context.getString(R.string.error),
    message = context.getString(R.string.string_contact_share_failed),
    btnText = context.getString(R.string.ok),
    dialogValidator = null,
    {},
    {},
    shouldCheckIfActivityIsFinishing = true,
)
}

@Throws(java.io.IOException::class)
fun SourceInputStream.readAllBytes() : ByteArray {
    val DEFAULT_BUFFER_SIZE = 8192;
    val MAX_BUFFER_SIZE = Integer.MAX_VALUE-8;
    val pendingChunks = ArrayDeque<ByteArray>(20)
    var totalLength = 0
    // highestOneBit(0) is 0, so the first chunk is 128 bytes; the growth step below then makes
    // later chunks 512, 2048, 8192, 16384 and so on.
    var chunkSize = min(DEFAULT_BUFFER_SIZE,
        max (128, java.lang.Integer.highestOneBit(0) * 2))
    var chunkLength: Int
    while (totalLength < MAX_BUFFER_SIZE) {
        chunkLength = min(chunkSize, MAX_BUFFER_SIZE - totalLength)
        val chunk = ByteArray(chunkLength)
        pendingChunks.add(chunk)
        var bytesRead = 0
        while (bytesRead < chunkLength) {
            val n = read(chunk, bytesRead, chunkLength - bytesRead)
            if (n == -1) {
                return concatChunks(pendingChunks, totalLength)
            }
            bytesRead += n
            totalLength += n
        }
        val newSize = chunkSize.toLong() * if (chunkSize < DEFAULT_BUFFER_SIZE / 2) 4 else 2
        chunkSize = if (newSize > Int.MAX_VALUE) Int.MAX_VALUE else if (newSize < Int.MIN_VALUE) Int.MIN_VALUE else newSize.toInt()
    }
    // After MAX_BUFFER_SIZE bytes, one more read() tells a stream that ended exactly there from
    // one that is still larger.
    if (read() == -1) {
        return concatChunks(pendingChunks, MAX_BUFFER_SIZE)
    } else {
        throw OutOfMemoryError("input is too large to fit in a byte array")
    }
}
