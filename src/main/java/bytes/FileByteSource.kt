/*
 * Reads bytes at arbitrary positions from a RandomAccessFile when kind is 0, and from a
 * FileChannel otherwise, as p_2's read, length and close operations. Each of the three overrides
 * locks this instance, so a seek and the reads after it cannot interleave with another thread's
 * call.
 */
package bytes

import bytes.p_2
import java.io.Closeable
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.channels.FileChannel

/** Backed by a [RandomAccessFile] when [kind] is 0, otherwise by a [FileChannel]. */
class FileByteSource(
    private val file: Closeable,
    private val kind: Int
) : p_2() {

    /**
     * Keeps reading until length bytes arrive or the file ends, and returns the count, or -1 only
     * when nothing could be read; e.g. asking for 10 bytes with 4 left returns 4, and the next
     * call returns -1.
     */
    override fun j(position: Long, buffer: ByteArray, offset: Int, length: Int): Int {
        return synchronized(this) {
            when (kind) {
                0 -> {
                    val raf = file as RandomAccessFile
                    raf.seek(position)
                    var totalRead = 0
                    while (totalRead < length) {
                        val bytesRead = raf.read(buffer, offset + totalRead, length - totalRead)
                        if (bytesRead == -1) return if (totalRead == 0) -1 else totalRead
                        totalRead += bytesRead
                    }
                    totalRead
                }
                else -> {
                    val channel = file as FileChannel
                    channel.position(position)
                    // The wrapped buffer's window is offset to offset+length, so channel reads
                    // fill only the requested slice of the array.
                    val byteBuffer = ByteBuffer.wrap(buffer, offset, length)
                    var totalRead = 0
                    while (totalRead < length) {
                        val bytesRead = channel.read(byteBuffer)
                        if (bytesRead == -1) return if (totalRead == 0) -1 else totalRead
                        totalRead += bytesRead
                    }
                    totalRead
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun k(): Long = synchronized(this) {
        when (kind) {
            0 -> (file as RandomAccessFile).length()
            else -> (file as FileChannel).size()
        }
    }

    override fun f() = synchronized(this) {
        when (kind) {
            0 -> (file as RandomAccessFile).close()
            else -> (file as FileChannel).close()
        }
    }
}
