/*
 * Registers a Destination as a Compose navigation destination on a NavGraphBuilder. The invoke
 * operator checks the registry for the destination's base route, then builds a
 * ComposeNavigator.Destination whose content renders DestinationContent. It copies the route,
 * named arguments and deep links onto that destination and adds it to the graph builder. A single
 * shared instance lives in the companion object.
 */
package app.nav.graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import app.destination.Destination
import app.destination.DestinationContent
import app.nav.MapHolder

/**
 * Function of 5 parameters that registers a Destination within a NavGraphBuilder.
 */
class DestinationRegistrar :
    (NavGraphBuilder, Destination, NavHostController, Function3<*, *, *, *>, MapHolder) -> Unit {

    /**
     * Adds a compose destination with the route, arguments and deep links of [destination].
     */
    override operator fun invoke(
        graphBuilder: NavGraphBuilder,
        destination: Destination,
        navController: NavHostController,
        depContainerBuilder: Function3<*, *, *, *>,
        destinationRegistry: MapHolder
    ) {
        val baseRoute = destination.baseRoute()

        // A registry entry for this base route ends in a ClassCastException.
        if (destinationRegistry.entries[baseRoute] != null) throw ClassCastException()

        val route = destination.route
        val arguments = destination.arguments
        val deepLinks = destination.deepLinks()
        // Compose Navigation calls this content with the back stack entry being shown; the lambda
        // captures destination, navController and depContainerBuilder and passes them on with that
        // entry.
        val composeContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
            DestinationContent(destination, navController, depContainerBuilder, navBackStackEntry)
        }

        // getNavigator looks up the ComposeNavigator registered on the graph's provider and throws
        // IllegalStateException if none is registered.
        val navigator = graphBuilder.provider.getNavigator(ComposeNavigator::class)
        val composeNavDestination = ComposeNavigator.Destination(navigator, composeContent)

        // Setting the route lets navigation to destination.route resolve to this destination.
        composeNavDestination.route = route

        // Each named argument is added under its own name, so a repeated name replaces the earlier
        // argument.
        arguments.forEach { namedNavArgument ->
            composeNavDestination.addArgument(namedNavArgument.name, namedNavArgument.argument)
        }
        deepLinks.forEach { navDeepLink ->
            composeNavDestination.addDeepLink(navDeepLink)
        }

        graphBuilder.addDestination(composeNavDestination)
    }

    companion object {
        /**
         * The class holds no fields, so one shared instance serves every registration.
         */
        val instance = DestinationRegistrar()
    }
}
