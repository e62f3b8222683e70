package app.navigation.animation

import androidx.navigation.NavController
import androidx.navigation.NavDestination

class DestinationFilterLambda(
    private val destinations: NavController
) : Function1<NavDestination, Boolean> {

    /**
     * True only when destination.id is absent from destinations' backStackMap as a key.
     */
    override operator fun invoke(destination: NavDestination): Boolean =
        !(backStackMapField.get(destinations) as Map<*, *>).containsKey(destination.id)
}

// NavController.backStackMap is private in navigation-runtime, so it is read reflectively.
private val backStackMapField = NavController::class.java.getDeclaredField("backStackMap")
    .apply { isAccessible = true }
