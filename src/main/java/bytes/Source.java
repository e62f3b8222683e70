/*
 * Declares a byte origin that reads into a Buffer2 and reports a Timeout.
 */
package bytes;

import java.io.Closeable;

public interface Source extends Closeable {
    long read(Buffer2 buffer2, long j);

    Timeout timeout();
}
