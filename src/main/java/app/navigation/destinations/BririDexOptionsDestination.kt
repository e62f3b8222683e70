/*
 * Describes the filter options screen, whose single Boolean argument travels as the query
 * parameter isMyAgenda. invoke writes the flag into the query, argsFrom reads it back, and Content
 * passes it to NavHostContent.
 */
package app.navigation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.ui.actions.CompositeActionHandler
import app.ui2.NavigationUtils
import app.ui.NavHostContent
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object BririDexOptionsDestination : NavDestination<ScopeOwner> {
    override val baseRoute: String = "agenda_filter_options_screen"
    override val route: String = "agenda_filter_options_screen?isMyAgenda={isMyAgenda}"
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            NavigationUtils.buildNavArgument(CompositeActionHandler(23), ScopeOwner::isMyAgenda.name)
        )
    override val deepLinks: List<NavDeepLink> = emptyList()
    override val style: DestinationStyle = DestinationStyle.Default

    @Composable
    override fun DestinationScope<ScopeOwner>.Content() {
        // The cast throws if the scope holds arguments of another type.
        val args = navArgs as ScopeOwner
        NavHostContent(
            args.isMyAgenda,
            null
        )
    }

    /**
     * The Boolean must be present in the Bundle. A null Bundle, a missing key or a non-Boolean
     * value throws instead of falling back to a default.
     */
    override fun argsFrom(bundle: Bundle?): ScopeOwner {
        val isMyAgenda = bundle?.get("isMyAgenda") as? Boolean
            ?: throw RuntimeException("'isMyAgenda' argument is not mandatory and not nullable but was not present!")
        return ScopeOwner(isMyAgenda)
    }

    /**
     * For isMyAgenda false this gives "agenda_filter_options_screen?isMyAgenda=false".
     */
    override fun invoke(navArgs: ScopeOwner): Direction = Direction("$baseRoute?isMyAgenda=${navArgs.isMyAgenda}")
}
