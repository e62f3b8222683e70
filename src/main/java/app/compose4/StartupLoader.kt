package app.compose4

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

// Moves the pager back to the first page while the flag is present and not set.
suspend fun CoroutineScope.startupLoader(isLoggedIn: State<Boolean>?,
                                         pagerState: LazyListState)
{
    // Null is handled like true, so only an explicit false reaches the call below.
    if (isLoggedIn != null && !isLoggedIn.value)
    {
        pagerState.animateScrollToItem(0, 0)
    }
}
