package app.ui.bravano

import android.os.Looper
import android.util.Log
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.chat.items.MessageUiModel
import app.chat.model.MessageDomainModel
import app.ui2.SwipeRefreshContainer
import app.ui2.loadingPlaceholder
import dynamite.LoaderThread
import app.paging4.r_2

object BravanoScreenUtils {
    // Cached context class loader of the loader thread.
    private var sharedClassLoader: ClassLoader? = null

    // Thread whose context class loader is handed out.
    private var loaderThread: Thread? = null

    /**
     * Bravano screen content inside a swipe-to-refresh container.
     */
    @Composable
    fun BravanoScreenContent(
        modifier: Modifier,
        canSwitchScreenMode: State<Boolean>,
        recommendedUsersListState: LazyListState,
        bravanoListState: LazyListState,
        sessionsListState: LazyListState,
        bravanoListSource: r_2,
        sessionsSource: r_2,
        recommendedUsersSource: r_2,
        isRefreshing: State<Boolean>,
        isSessionsListEmpty: State<Boolean>,
        isBravanoListEmpty: State<Boolean>,
        onSwipeRefreshTriggered: () -> Unit,
        onViewDetailsButtonClickedRestricted: () -> Unit,
        onTryMatchmakingClicked: () -> Unit,
        recommendedUserListSize: MutableState<*>,
    ) {
        // isRefreshing is read while composing, so a change to it recomposes the container.
        SwipeRefreshContainer(isRefreshing.value, onSwipeRefreshTriggered, modifier = modifier) {
            BravanoScreenLists(
                sessionsSource,
                sessionsListState,
                onViewDetailsButtonClickedRestricted,
                canSwitchScreenMode,
                onTryMatchmakingClicked,
                recommendedUsersSource,
                recommendedUsersListState,
                recommendedUserListSize,
                isBravanoListEmpty,
                isRefreshing,
                bravanoListSource,
                bravanoListState,
                isSessionsListEmpty,
            )
        }
    }

    /**
     * Single-line title that shows a placeholder while [isLoading] is true.
     */
    @Composable
    fun LoadingTitleText(modifier: Modifier, isLoading: State<Boolean>) {
        val text = stringResource(2131821143)
        val style = MaterialTheme.typography.subtitle2.copy(color = Color.White, fontWeight = FontWeight.Bold)
        Text(
            text,
            modifier
                .padding(horizontal = dimensionResource(2131099824))
                .loadingPlaceholder(isLoading.value),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style,
        )
    }

    // Maps a single-bit type flag to its index.
    fun typeToIndex(type: Int) = when (type) {
        // Each flag maps to its bit position, e.g. 8 is 1 shl 3 and maps to 3. Only single bits
        // from 1 to 512 are accepted, so 0, 3 or 1024 throw.
        1 -> 0
        2 -> 1
        4 -> 2
        8 -> 3
        16 -> 4
        32 -> 5
        64 -> 6
        128 -> 7
        256 -> 8
        512 -> 9
        else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
    }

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
