package app.navigation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import app.executor.NavContentScope
import app.ui.destination
import app.ui2.ScheduleDetailScreen
import k3.O_2

object ChatDetailsDestination : NavDestination {
    /**
     * threadId is a path segment, so the route matches only when a value is present, which is why
     * it is non-nullable.
     */
    override val route: String = "chat_details_screen/{threadId}"

    override val arguments: List<NavArgument>
        get() = listOf(
            Z5.V2_2.b(
                {
                    nullable = false
                    type = NavType.StringType
                },
                "threadId",
            )
        )

    @Composable
    override fun NavContentScope.Content() {
        ScheduleDetailScreen(threadId = (argsState.value as NavArgs).threadId, null)
    }

    /**
     * A null bundle or an absent threadId throws. Content casts argsState to NavArgs, so this must
     * return that type.
     */
    override fun parseArgs(bundle: Bundle?): Any = NavArgs(
        threadId = bundle?.let { O_2.j.a("threadId", it) as String? }
            ?: throw RuntimeException("'threadId' argument is mandatory, but was not present!"),
    )

    override val screenName: String
        get() = "chat_details_screen"

    override val deepLinks: List<NavDeepLink>
        get() = listOf()

    override val transition: e9.c_2
        get() = e9.b_2.b

    /**
     * Builds the concrete route for navigating here by filling the threadId segment.
     */
    operator fun invoke(threadId: String): e9.e_2 = destination(
        // The placeholder itself and empty values get markers so they survive in the route.
        route = "chat_details_screen/" + when {
            threadId == "{threadId}" -> "%02def%03" + a9.a_2.a(threadId)
            // Without a marker, an empty id would leave the route ending in a bare slash with no
            // segment to match.
            threadId.isEmpty() -> "%02%03"
            else -> a9.a_2.a(threadId)
        },
    )
}
