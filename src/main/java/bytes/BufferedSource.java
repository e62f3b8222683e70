/*
 * Declares a buffered byte source, also a ReadableByteChannel, that exposes its Buffer2 together
 * with typed reads, searches, peeking and an InputStream view. Reads that name a byte count or
 * fill a fixed-size value declare EOFException, for example readInt, readLong, readFully and
 * readByteString(long). readByteString() and readString(Charset) declare no EOFException.
 */
package bytes;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
	Buffer2 buffer();

	void readTo(Buffer2 buffer2, long j) throws EOFException;

	boolean request(long j);

	byte readByte() throws EOFException;

	ByteString readByteString();

	ByteString readByteString(long j) throws EOFException;

	long readDecimalLong() throws EOFException;

	void readFully(byte[] bArr) throws EOFException;

	long readHexadecimalLong() throws EOFException;

	int readInt() throws EOFException;

	long readLong() throws EOFException;

	short readShort() throws EOFException;

	String readString(Charset charset);

	String readUtf8Line() throws EOFException;

	String readUtf8(long j) throws EOFException;

	/**
	 * The two availability checks differ: request answers with a boolean, while require declares
	 * EOFException.
	 */
	void require(long j) throws EOFException;

	void skip(long j) throws EOFException;

	boolean exhausted();

	PeekSource peek();

	long indexOf(long b, ByteString bytes);

	long indexOfElement(ByteString targetBytes);

	long indexOfByteString(ByteString bytes);

	byte[] readByteArray() throws EOFException;

	long readAll(BufferedSink sink);

	InputStream inputStream();

	boolean rangeEquals(long offset, ByteString bytes);

	int select(ByteStringList options);
}
