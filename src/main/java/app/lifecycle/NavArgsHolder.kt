package app.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.ui.NavNames
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class NavArgsHolder(
    val navController: NavController,
    navBackStackEntry: NavBackStackEntry,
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
        // The last back stack entry at first composition; nothing to observe without one.
        val backStackEntry = remember {
            navController.currentBackStack.value.lastOrNull()
        } ?: return

        // Keyed on Unit, so the observer is added once while this stays in composition and is
        // removed when it leaves.
        DisposableEffect(Unit) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val handle = navController.previousBackStackEntry?.savedStateHandle
                    // When this entry is destroyed and no result is stored under routeName, the
                    // previous entry gets true under destinationKey instead.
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
