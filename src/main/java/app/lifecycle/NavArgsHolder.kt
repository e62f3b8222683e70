/*
 * Records on the previous screen's saved state that the screen owning this holder was destroyed.
 * While renderContent is in composition, it observes this holder's back stack entry. On ON_DESTROY
 * it takes the nearest earlier entry that is not a graph. Unless that entry's handle already holds
 * a value under routeName, it sets destinationKey to true there. Both keys come from NavNames for
 * the two declaring classes.
 */
package app.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.ui.NavNames
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraph

class NavArgsHolder(
    val navController: NavController,
    private val navBackStackEntry: NavBackStackEntry,
    dotDeclaringClass: Class<*>,
    dollarDeclaringClass: Class<*>,
) {
    val routeName: String = NavNames.routeName(
        dotClass = dotDeclaringClass,
        dollarClass = dollarDeclaringClass,
    )
    val destinationKey: String = NavNames.destinationKey(
        dotClass = dotDeclaringClass,
        dollarClass = dollarDeclaringClass,
    )

    @Composable
    fun renderContent() {
        // The back stack entry this holder was created for.
        val backStackEntry = remember {
            navBackStackEntry
        }

        // Keyed on Unit, so the observer is added once, and the previous entry is looked up when
        // the effect starts, not at destroy time.
        DisposableEffect(Unit) {
            val stack = navController.currentBackStack.value
            // indexOf returns -1 when the entry is not in the stack. coerceAtLeast(0) turns that
            // into take(0), which leaves previousEntry null, so the observer then writes nothing.
            val previousEntry = stack.take(stack.indexOf(backStackEntry).coerceAtLeast(0))
                .lastOrNull { it.destination !is NavGraph }
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val handle = previousEntry?.savedStateHandle
                    if (handle != null && !handle.contains(routeName)) {
                        handle[destinationKey] = true
                    }
                }
            }
            backStackEntry.lifecycle.addObserver(observer)
            onDispose {
                backStackEntry.lifecycle.removeObserver(observer)
            }
        }
    }
}
