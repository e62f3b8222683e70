/*
 * Defines the directory destination. Its route has an optional integer query parameter, filterId,
 * whose default is -1. argsFrom only checks that the bundle holds an Int under filterId and throws
 * if it does not; it then returns an empty DirectoryArgs, because those args keep no filter.
 * Content shows AgendaRoute with no arguments. invoke builds a route with only the base path, so
 * the declared default is what fills the parameter.
 */
package app.navigation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import app.directory.DirectoryArgs
import com.ramcosta.composedestinations.scope.DestinationScope
import app.ui2.AgendaRoute
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object DirectoryDestination : NavDestination<DirectoryArgs> {
    /**
     * As a query parameter, filterId can be left out of a route, unlike a path segment.
     */
    override val route: String = "directory_screen?filterId={filterId}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("filterId") {
                    nullable = false
                    type = NavType.IntType
                    // Not mandatory: without one in the route (the bottom bar's tab), -1, as the favourites' filter reads a missing one.
                    defaultValue = -1
            }
        )

    @Composable
    override fun DestinationScope<DirectoryArgs>.Content() {
        AgendaRoute()
    }

    override fun argsFrom(bundle: Bundle?): DirectoryArgs {
        // This throws when the bundle is null, or when the value under filterId is missing or not
        // an Int. The default declared above is what should normally keep this check from failing.
        if (bundle?.get("filterId") as? Int == null) {
            throw RuntimeException("'filterId' argument is not mandatory and not nullable but was not present!")
        }
        // The value that was just checked is thrown away, so every filterId gives the same empty
        // args.
        return DirectoryArgs()
    }

    override val baseRoute: String
        get() = "directory_screen"

    override val deepLinks: List<NavDeepLink>
        get() = listOf()

    override val style: DestinationStyle
        get() = DestinationStyle.Default

    // DirectoryArgs keeps no filterId, so the route carries none.
    override fun invoke(navArgs: DirectoryArgs): Direction = Direction(baseRoute)
}
