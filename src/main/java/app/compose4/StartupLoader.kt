package app.compose4

import kotlinx.coroutines.CoroutineScope

// Moves the pager back to the first page while the flag is present and not set.
suspend fun CoroutineScope.startupLoader(isLoggedIn: J0.g1_2<Boolean>?,
                                         pagerState: n0.v_2)
{
    // Null is handled like true, so only an explicit false reaches the call below.
    if (isLoggedIn != null && !isLoggedIn.value)
    {
        pagerState.f(0, 0)
    }
}
