package app.ui.bravano

import android.os.Looper
import android.util.Log
import app.chat.items.MessageUiModel
import app.chat.model.MessageDomainModel
import dynamite.LoaderThread

/**
 * Moved verbatim out of BravanoScreenUtils (the recommendations' list content), which the build compiles:
 * nothing calls these; see README.
 */
object BravanoScreenUtilsParts {
    // Cached context class loader of the loader thread.
    private var sharedClassLoader: ClassLoader? = null

    // Thread whose context class loader is handed out.
    private var loaderThread: Thread? = null

    /**
     * Converts a MessageUiModel to a MessageDomainModel.
     *
     * A missing message time becomes the current time and a missing sender id becomes 0.
     */
    fun MessageUiModel.toDomainModel(): MessageDomainModel {
        return MessageDomainModel(
            id = id,
            content = messageContent,
            party = party,
            state = state,
            type = type,
            timestamp = messageTime ?: System.currentTimeMillis(),
            senderId = senderId ?: 0L
        )
    }

    /**
     * Returns the context class loader of the "GmsDynamite" thread in the "dynamiteLoader" thread group,
     * creating and starting that thread if needed. Returns null if it can't be obtained.
     */
    @Synchronized
    fun getDynamiteClassLoader(): ClassLoader? {
        // A loader that has been obtained is reused by every later call. A null result is not
        // cached, so the next call tries again.
        if (sharedClassLoader == null) {
            // A thread found or started earlier is reused. When none was found, null is stored and
            // the lookup runs again next time.
            val threadNeedingClassLoader = loaderThread ?: run {
                val mainLooperThread = Looper.getMainLooper().thread
                val threadGroup = mainLooperThread.threadGroup

                val thread = if (threadGroup != null) {
                    val className = "dynamiteLoader"
                    // Locking a process-wide class object serializes this lookup with any code
                    // taking the same lock, so two callers don't each start a loader thread.
                    synchronized(Void::class.java) {
                        var existingThread: Thread? = null
                        // Find or create the loader thread group, then find or start its loader thread.
                        try {
                            // The count is only an estimate, and enumerate silently drops entries
                            // beyond the array's length.
                            val enumerateCount = threadGroup.activeGroupCount()
                            val groups = arrayOfNulls<ThreadGroup?>(enumerateCount)
                            threadGroup.enumerate(groups)

                            // enumerate also lists nested subgroups, so a matching group at any
                            // depth is reused. Otherwise a new group is created under the main
                            // thread's group.
                            val loaderThreadGroup = groups.firstOrNull { it?.name == className }
                                ?: ThreadGroup(threadGroup, className)
                            val threadCount = loaderThreadGroup.activeCount()
                            val threads = arrayOfNulls<Thread?>(threadCount)

                            loaderThreadGroup.enumerate(threads)

                            val targetThread = "GmsDynamite"
                            existingThread = threads.firstOrNull { it?.name == targetThread }
                            if (existingThread == null) {
                                existingThread = LoaderThread(loaderThreadGroup, targetThread)
                                // A new thread inherits its creator's context class loader, so it
                                // is cleared before start.
                                existingThread.contextClassLoader = null
                                existingThread.start()
                            }
                        } catch (exception: SecurityException) {
                            // existingThread may still be null here, or hold a thread started
                            // before the exception was thrown.
                            Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup ${exception.message}")
                        }
                        existingThread
                    }
                } else {
                    null
                }
                loaderThread = thread
                thread
            }

            sharedClassLoader = threadNeedingClassLoader?.let {
                // The read is done under the thread object's own lock.
                synchronized(it) {
                    try {
                        threadNeedingClassLoader.contextClassLoader
                    } catch (exception: SecurityException) {
                        Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader ${exception.message}")
                        null
                    }
                }
            }
        }
        return sharedClassLoader
    }
}
