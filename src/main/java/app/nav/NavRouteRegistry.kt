package app.nav

import app.navigation.NavGraph
import app.ui.StackUtils
import java.util.ArrayList
import java.util.LinkedHashMap

class NavRouteRegistry(
    engineType: EngineType,
    navGraph: NavGraph
) {
    /**
     * LinkedHashMap keeps insertion order, so iteration follows the order entries were put.
     */
    @JvmField
    val routes: LinkedHashMap<Any?, Any?> = LinkedHashMap()

    init {
        // Every value reachable from the graph is flattened first, in the order the loop visits
        // them.
        val destinations = StackUtils.flattenValues(navGraph)
        val matched = ArrayList<Any?>()
        // No entry of the graph is collected, so the list below always stays empty.
        for (destination in destinations) {
        }
        LinkedHashMap<Any?, Any?>()
        val iterator = matched.iterator()
        if (iterator.hasNext()) {
            throw B.r_2.k(iterator)
        }
    }
}
