package app.navigation

import app.navigation.destinations.NavDestination
import app.navigation.destinations.StartDestination
import navspec.NavHostEngine
import navspec.NavRouteProvider

class NavGraph(
    override val route: String,
    startDestination: StartDestination,
    destinations: List<NavDestination>,
) : NavRouteProvider,
    NavHostEngine {
    val startDestination: StartDestination = startDestination
    val destinations: List<NavDestination> = destinations
    /**
     * Always empty here, though equals, hashCode and toString still include it.
     */
    val nestedNavGraphs: List<NavGraph> = emptyList()

    /**
     * associateBy keeps the last destination for a repeated route. Earlier ones stay in
     * destinations but cannot be found here.
     */
    val destinationsByRoute: Map<String, NavDestination> =
        destinations
            .associateBy { it.route }
            .toMutableMap()

    /**
     * destinationsByRoute is left out because it is derived from destinations. List equality is
     * ordered, so reordered destinations compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is NavGraph) return false

        return (
            route == other.route &&
                startDestination == other.startDestination &&
                destinations == other.destinations &&
                nestedNavGraphs == other.nestedNavGraphs
        )
    }

    override fun hashCode(): Int {
        return (
            ((route.hashCode() * 31 +
                startDestination.hashCode()) * 31 +
                destinations.hashCode()) * 31 +
                nestedNavGraphs.hashCode()
        )
    }

    override fun toString(): String {
        return "NavGraph(" +
               "route=$route, " +
               "startRoute=$startDestination, " +
               "destinations=$destinations, " +
               "nestedNavGraphs=$nestedNavGraphs)"
    }
}
