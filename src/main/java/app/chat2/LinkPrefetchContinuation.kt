package app.chat2

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * Ignores the scope argument and always calls source.animateScrollToItem with two zeros.
 */
class LinkPrefetchContinuation(private val source: LazyListState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        source.animateScrollToItem(0, 0)
    }
}
