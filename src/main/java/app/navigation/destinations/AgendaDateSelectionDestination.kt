/*
 * Describes the agenda date selection screen for navigation. invoke serializes the day array into
 * the route, argsFrom reads it back from the Bundle, and Content renders ListScreen with a
 * navigator for sending a PickerResult back. Both directions go through sessionDayArrayNavType, so
 * they must stay in step with each other and with the {dates} placeholder.
 */
package app.navigation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.ui.actions.CompositeActionHandler
import app.ui2.ListScreen
import app.ui2.NavigationUtils
import nav.arguments.MemberNavTypes
import timeline.PickerResult
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object AgendaDateSelectionDestination : NavDestination<AgendaDateSelectionArgs> {
    override val baseRoute: String = "agenda_date_selection_screen"
    override val route: String = "agenda_date_selection_screen/{dates}"
    /**
     * This is a getter, so the argument list is rebuilt on every read.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            NavigationUtils.buildNavArgument(CompositeActionHandler(21), AgendaDateSelectionArgs::dates.name)
        )
    override val deepLinks: List<NavDeepLink> = emptyList()
    override val style: DestinationStyle = DestinationStyle.Runtime

    @Composable
    override fun DestinationScope<AgendaDateSelectionArgs>.Content() {
        val args = navArgs as AgendaDateSelectionArgs
        // Lets the list screen hand a PickerResult back to the destination that opened it.
        val viewModel = resultBackNavigator<PickerResult>()

        ListScreen.ListScreenContent(
            args.dates,
            viewModel,
            null
        )
    }

    override fun argsFrom(bundle: Bundle?): AgendaDateSelectionArgs {
        // A null Bundle and a missing key both end in the exception below.
        val dates = bundle?.let { MemberNavTypes.sessionDayArrayNavType[it, "dates"] }
            ?: throw RuntimeException("'dates' argument is mandatory, but was not present!")
        return AgendaDateSelectionArgs(dates)
    }

    override fun invoke(navArgs: AgendaDateSelectionArgs): Direction =
        Direction("$baseRoute/" + MemberNavTypes.sessionDayArrayNavType.serializeValue(navArgs.dates))
}
