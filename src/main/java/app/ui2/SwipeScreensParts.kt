package app.ui2

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

// Moved verbatim out of SwipeScreens (matchmaking's cards), which the build compiles: nothing calls it; see README.

/**
 * Every call creates its own IO scope. SupervisorJob keeps one failing child from cancelling the
 * other coroutines in that scope.
 */
fun createItem(
    name: String,
    action: A2.d_2? = null,
    condition: (Context) -> List<Any> = P2.a_2.X
) = P2.b_2(name, action, condition, CoroutineScope(Dispatchers.IO + SupervisorJob()))
