/*
 * Defines the chat details destination, whose route has one required string path segment,
 * threadId. argsFrom reads that segment back from a Bundle into NavArgs, and Content hands it to
 * ScheduleDetailScreen. The two invoke overloads do the reverse: they turn a thread id into a
 * Direction whose route fills the segment with the encoded id, or with a marker for the
 * placeholder text or an empty id.
 */
package app.navigation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import com.ramcosta.composedestinations.scope.DestinationScope
import app.ui2.ScheduleDetailScreen
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object ChatDetailsDestination : NavDestination<NavArgs> {
    /**
     * The braces mark the path segment that the navigation library fills from the threadId
     * argument.
     */
    override val route: String = "chat_details_screen/{threadId}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("threadId") {
                    // The argument is a non-null string, so the route needs a segment here. That
                    // is why invoke gives an empty id a marker instead of leaving the segment
                    // blank.
                    nullable = false
                    type = NavType.StringType
            }
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        ScheduleDetailScreen(threadId = (navArgs as NavArgs).threadId, null)
    }

    /**
     * A null bundle and a missing or null threadId both end in the same exception, because the
     * argument has no default.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        threadId = bundle?.let { NavType.StringType[it, "threadId"] as String? }
            ?: throw RuntimeException("'threadId' argument is mandatory, but was not present!"),
    )

    override val baseRoute: String
        get() = "chat_details_screen"

    override val deepLinks: List<NavDeepLink>
        get() = listOf()

    override val style: DestinationStyle
        get() = DestinationStyle.Default

    /**
     * This delegates to the string overload, so both entry points build the same route.
     */
    override fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.threadId)

    operator fun invoke(threadId: String): Direction = Direction(
        // The placeholder itself and empty values get markers so they survive in the route.
        route = "chat_details_screen/" + when {
            // An id that is literally the placeholder text gets the marker in front of its encoded
            // form, so it is not read as an unfilled placeholder.
            threadId == "{threadId}" -> "%02def%03" + encodeForRoute(threadId)
            // An empty id would leave the route ending in a bare slash with no segment, so a
            // marker stands in for it.
            threadId.isEmpty() -> "%02%03"
            else -> encodeForRoute(threadId)
        },
    )
}
