/*
 * Describes the filter results screen, which takes a filter model as a path segment and the
 * isMyAgenda flag as a query parameter. invoke serializes the model with sessionsFilterNavType,
 * and argsFrom decodes it with the same type and reads the flag. Content passes both values to
 * ScheduleScreen. The route string, the argument names and the keys read in argsFrom must all
 * agree.
 */
package app.navigation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.ui.actions.CompositeActionHandler
import app.ui2.NavigationUtils
import app.ui2.ScheduleScreens
import nav.arguments.MemberNavTypes
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object BririDexResultsDestination : NavDestination<BririDexResultsArgs> {
    override val baseRoute: String = "agenda_filter_results_screen"
    override val route: String = "agenda_filter_results_screen/{filterResult}?isMyAgenda={isMyAgenda}"
    /**
     * Holds one entry per placeholder in the route, in the same order.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            NavigationUtils.buildNavArgument(CompositeActionHandler(24), BririDexResultsArgs::filterResult.name),
            NavigationUtils.buildNavArgument(CompositeActionHandler(25), BririDexResultsArgs::isMyAgenda.name)
        )
    override val deepLinks: List<NavDeepLink> = emptyList()
    override val style: DestinationStyle = DestinationStyle.Default

    @Composable
    override fun DestinationScope<BririDexResultsArgs>.Content() {
        val args = navArgs as BririDexResultsArgs
        ScheduleScreens.ScheduleScreen(
            args.filterResult,
            args.isMyAgenda,
            null
        )
    }

    override fun argsFrom(bundle: Bundle?): BririDexResultsArgs {
        // This runs first, so a missing filter is reported before the flag is checked.
        val filterResult = bundle?.let { MemberNavTypes.sessionsFilterNavType[it, "filterResult"] }
            ?: throw RuntimeException("'filterResult' argument is mandatory, but was not present!")
        // Unlike the filter, the flag is not parsed through a NavType and must already be a
        // Boolean in the Bundle.
        val isMyAgenda = bundle?.get("isMyAgenda") as? Boolean
            ?: throw RuntimeException("'isMyAgenda' argument is not mandatory and not nullable but was not present!")
        return BririDexResultsArgs(filterResult, isMyAgenda)
    }

    /**
     * When the flag is set, this produces "agenda_filter_results_screen/<serialized
     * filter>?isMyAgenda=true".
     */
    override fun invoke(navArgs: BririDexResultsArgs): Direction = Direction("$baseRoute/" +
        MemberNavTypes.sessionsFilterNavType.serializeValue(navArgs.filterResult) + "?isMyAgenda=${navArgs.isMyAgenda}")
}
