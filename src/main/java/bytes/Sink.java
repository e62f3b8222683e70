/*
 * Declares a byte destination that takes data from a Buffer2 and reports a Timeout, with close and
 * flush redeclared without checked exceptions.
 */
package bytes;

import java.io.Closeable;
import java.io.Flushable;

public interface Sink extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush();

    Timeout timeout();

    void write(Buffer2 buffer2, long j);
}
