/*
 * Hands this entry a value that another screen stored in its saved state under routeName.
 * bindListener observes the entry's lifecycle. On each ON_RESUME, if the handle contains
 * routeName, it removes the value and passes it to the most recent listener. Each stored value is
 * therefore delivered once.
 */
package app.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import app.ui.NavNames

class NavListenerBinder(
    val navBackStackEntry: NavBackStackEntry,
    dotDeclaringClass: Class<*>,
    dollarDeclaringClass: Class<*>,
) {
    val routeName: String
    val argumentsKey: String

    init {
        routeName = NavNames.routeName(
            dotClass = dotDeclaringClass,
            dollarClass = dollarDeclaringClass,
        )
        argumentsKey = NavNames.destinationKey(
            dotClass = dotDeclaringClass,
            dollarClass = dollarDeclaringClass,
        )
    }

    @Composable
    fun bindListener(listener: (Any?) -> Unit) {
        // The observer is created once per entry. Reading through this state lets it call the
        // listener from the latest recomposition rather than the first.
        val updatedListener = rememberUpdatedState(listener)

        // Delivers a value left in the entry's saved state once it resumes.
        DisposableEffect(navBackStackEntry) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    val handle = navBackStackEntry.savedStateHandle
                    if (handle.contains(routeName)) {
                        // remove both returns and clears the value, so a later resume does not
                        // deliver it again. The value passed on may be null if null was stored.
                        updatedListener.value(handle.remove<Any?>(routeName))
                    }
                }
            }
            navBackStackEntry.lifecycle.addObserver(observer)
            onDispose {
                navBackStackEntry.lifecycle.removeObserver(observer)
            }
        }
    }
}
