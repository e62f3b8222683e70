/*
 * Declares a byte sink backed by a Buffer2 that is also usable as an NIO WritableByteChannel. Each
 * write method except writeAll returns a BufferedSink, which lets calls be chained.
 */
package bytes;

import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
	Buffer2 buffer();

	/**
	 * Redeclared from Sink without a throws clause, so flushing through a BufferedSink raises no
	 * checked IOException.
	 */
	@Override // bytes.Sink
	void flush();

	long writeAll(Source source);

	BufferedSink emit();

	BufferedSink emitCompleteSegments();

	BufferedSink write(byte[] bArr);

	BufferedSink write(byte[] bArr, int i, int i2);

	BufferedSink writeByte(int i);

	BufferedSink writeByteString(ByteString byteString);

	BufferedSink writeDecimalLong(long j);

	BufferedSink writeHexadecimalLong(long j);

	BufferedSink writeInt(int i);

	BufferedSink writeShort(int i);

	BufferedSink writeUtf8(String str);

	BufferedSink writeUtf8CodePoint(int i);

	BufferedSink writeUtf8Range(String str, int i, int i2);
}
