/*
 * Navigation destination for the recommendations screen with one string mode query argument. The
 * argument is required when it is read back: argsFrom throws if it is absent. buildRoute encodes
 * mode for the route, with special markers for the placeholder text and for an empty string.
 * invoke delegates to buildRoute, so both paths produce the same strings.
 */
package app.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import android.os.Bundle
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.scope.DestinationScope
import recommendations.nav.RecommendationsNavArgs
import app.recommendations.ui.RecommendationsContent
import app.ui2.NavigationUtils.buildNavArgument
import app.uri.encodeUri

object RecommendationsScreenDestination : NavDestination<RecommendationsNavArgs> {

    override val route = "recommendations_screen?mode={mode}"

    override val baseRoute = "recommendations_screen"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            buildNavArgument({ (it as NavArgumentBuilder).type = NavType.StringType }, "mode")
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val style: DestinationStyle
        get() = DestinationStyle.Default

    @Composable
    override fun DestinationScope<RecommendationsNavArgs>.Content() {
        // The screen content receives null as its only argument.
        RecommendationsContent(null)
    }

    override fun argsFrom(bs: Bundle?): RecommendationsNavArgs {
        // A null bundle and a missing key both fall through to the throw.
        val mode: String = (if (bs != null) NavType.StringType.get(bs, "mode") else null)
            ?: throw RuntimeException("'mode' argument is not mandatory and not nullable but was not present!")
        return RecommendationsNavArgs(mode)
    }

    override fun invoke(navArgs: RecommendationsNavArgs): Direction = buildRoute(navArgs.mode)

    /**
     * For example, "" gives "recommendations_screen?mode=%02%03", the literal "{mode}" gets the
     * def marker before its encoded form, and any other value is just URI-encoded.
     */
    fun buildRoute(mode: String): Direction {
        // The placeholder itself and empty values are wrapped in %02...%03 markers
        val encodedMode = if ("{mode}" == mode) {
            "%02def%03" + encodeUri(mode)
        } else if (mode.isEmpty()) {
            "%02%03"
        } else {
            encodeUri(mode)
        }
        return Direction("$baseRoute?mode=$encodedMode")
    }
}
