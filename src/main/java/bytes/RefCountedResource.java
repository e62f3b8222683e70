/*
 * Guards a file-like resource with a lock, a closed flag and a count of handed-out handles.
 * openHandle refuses once the resource is closed and counts each FileHandleSource it creates.
 * close sets the flag once and calls doClose only if the count was zero at that moment. size
 * checks the flag under the lock, then calls fileSize outside it.
 */
package bytes;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public abstract class RefCountedResource implements Closeable {
    public boolean closed;
    public final ReentrantLock lock = new ReentrantLock();
    public int openCount;

    @Override // java.io.Closeable
    public final void close() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        int i;
        try {
            if (this.closed) {
                return;
            }
            this.closed = true;
            i = this.openCount;
        } finally {
            reentrantLock.unlock();
        }
        // Runs after the lock is released. A repeated close has already returned early above, so
        // this path reaches doClose at most once.
        if (i == 0) {
            doClose();
        }
    }

    public abstract void doClose();

    public abstract long fileSize() throws IOException;

    public abstract int readAt(long j, byte[] bArr, int i, int i2);

    public final FileHandleSource openHandle(long fileOffset) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            this.openCount++;
        } finally {
            reentrantLock.unlock();
        }
        // The handle is created only after the count has been raised under the lock, so a
        // concurrent close sees it as open.
        return new FileHandleSource(this, fileOffset);
    }

    public final long size() throws IOException {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            reentrantLock.unlock();
        }
        return fileSize();
    }
}
