package app.ui

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import com.ramcosta.composedestinations.spec.Direction as Destination

fun NavController.navigateToDirectory(filterId: Int) {
    // For example, filterId 3 gives "directory_screen?filterId=3". launchSingleTop keeps a
    // directory screen already on top from being stacked again.
    navigateSafely(Destination("directory_screen?filterId=$filterId")) { launchSingleTop = true }
}

/**
 * Navigates to [direction]; a route the graph does not hold is ignored instead of crashing.
 */
fun NavController.navigateSafely(direction: Destination, builder: NavOptionsBuilder.() -> Unit = {}) {
    try {
        navigate(direction.route, builder)
    } catch (e: IllegalArgumentException) {
        // The graph has no such destination.
    }
}
