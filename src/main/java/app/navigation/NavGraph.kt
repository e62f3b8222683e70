/*
 * Navigation graph spec built from a route, a start route and a flat list of destinations, with no
 * nested graphs. It indexes the destinations by route for lookup. Equality, hashing and printing
 * all use the same four values: route, startRoute, destinations and nestedNavGraphs.
 */
package app.navigation

import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route

class NavGraph(
    override val route: String,
    startDestination: Route,
    destinations: List<DestinationSpec<*>>,
) : NavGraphSpec {
    override val startRoute: Route = startDestination
    val destinations: List<DestinationSpec<*>> = destinations
    override val nestedNavGraphs: List<NavGraph> = emptyList()

    /**
     * associateBy keeps the last entry for a repeated route, so if two destinations share a route,
     * only the later one is found by lookup while both stay in destinations.
     */
    override val destinationsByRoute: Map<String, DestinationSpec<*>> =
        destinations
            .associateBy { it.route }
            .toMutableMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is NavGraph) return false

        return (
            route == other.route &&
                startRoute == other.startRoute &&
                destinations == other.destinations &&
                nestedNavGraphs == other.nestedNavGraphs
        )
    }

    /**
     * Folds the same four fields that equals compares, using a multiplier of 31, so graphs that
     * are equal also hash equally.
     */
    override fun hashCode(): Int {
        return (
            ((route.hashCode() * 31 +
                startRoute.hashCode()) * 31 +
                destinations.hashCode()) * 31 +
                nestedNavGraphs.hashCode()
        )
    }

    override fun toString(): String {
        return "NavGraph(" +
               "route=$route, " +
               "startRoute=$startRoute, " +
               "destinations=$destinations, " +
               "nestedNavGraphs=$nestedNavGraphs)"
    }
}
