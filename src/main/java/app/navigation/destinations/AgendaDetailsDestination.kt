/*
 * Describes the agenda details screen, keyed by a session id placed as a path segment. invoke
 * builds "agenda_details_screen/<id>", and argsFrom reads the id back from the Bundle as an Int.
 * Content does not read the arguments itself.
 */
package app.navigation.destinations

import agenda.AgendaDetailsArgs
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.ui.AgendaDetailsScreen
import app.ui.actions.CompositeActionHandler
import app.ui2.NavigationUtils
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object AgendaDetailsDestination : NavDestination<AgendaDetailsArgs> {
    override val baseRoute: String = "agenda_details_screen"
    override val route: String = "agenda_details_screen/{sessionId}"
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            NavigationUtils.buildNavArgument(CompositeActionHandler(22), AgendaDetailsArgs::sessionId.name)
        )
    override val deepLinks: List<NavDeepLink> = emptyList()
    override val style: DestinationStyle = DestinationStyle.Default

    @Composable
    override fun DestinationScope<AgendaDetailsArgs>.Content() {
        AgendaDetailsScreen(null)
    }

    override fun argsFrom(bundle: Bundle?): AgendaDetailsArgs {
        // A null Bundle, an absent key or a value that is not an Int all fall through the safe
        // cast to the exception.
        val sessionId = bundle?.get("sessionId") as? Int
            ?: throw RuntimeException("'sessionId' argument is mandatory, but was not present!")
        return AgendaDetailsArgs(sessionId)
    }

    /**
     * Delegates to the Int overload, so both entry points build the same route.
     */
    override fun invoke(navArgs: AgendaDetailsArgs): Direction = invoke(navArgs.sessionId)

    /**
     * For sessionId 42 the result is "agenda_details_screen/42".
     */
    operator fun invoke(sessionId: Int): Direction {
        val value: String? = sessionId.toString()
        // A missing value is written into the route as an encoded placeholder
        return Direction("agenda_details_screen/" + (value ?: "%02null%03"))
    }
}
