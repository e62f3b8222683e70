/*
 * Forwards writes and flushes to a FileOutputStream but ignores close, so closing this wrapper
 * leaves the file stream usable by its owner.
 */
package app.util.coroutines

import java.io.FileOutputStream
import java.io.OutputStream

internal class FileOutputStreamWrapper(private val file: FileOutputStream) : OutputStream()
{
	// Leaves the wrapped stream open.
	override fun close()
	{

	}

	override fun flush()
	{
		file.flush()
	}

	override fun write(i: Int)
	{
		file.write(i)
	}

	override fun write(b: ByteArray)
	{
		file.write(b)
	}

	override fun write(bytes: ByteArray, offset: Int, length: Int)
	{
		file.write(bytes, offset, length)
	}
}
