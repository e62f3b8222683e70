/*
 * Describes a navigation destination whose single required argument is an InfoScreenMode, carried
 * through the custom MemberNavTypes.screenModeNavType. invoke serializes the mode with that nav
 * type and appends it to baseRoute. argsFrom parses it back from the Bundle with the same nav
 * type, so the two must agree. Content does not read the arguments and shows
 * ContentScreens.TicketScreen with null.
 */
package app.navigation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.staticinfo.InfoScreenMode
import app.staticinfo.StaticInfoArgs
import app.ui.ContentScreens
import nav.arguments.MemberNavTypes
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

internal object StaticInfoDestination : NavDestination<StaticInfoArgs> {
    /**
     * screenMode is parsed through a custom nav type, so the same type must be used in arguments
     * and in argsFrom.
     */
    override val route: String get() = "static_info_screen/{screenMode}"

    override val baseRoute: String get() = "static_info_screen"

    override val deepLinks: List<NavDeepLink> get() = emptyList()

    override val arguments: List<NamedNavArgument> get() = listOf(
          navArgument("screenMode") {
            nullable = false
            type = MemberNavTypes.screenModeNavType
          }
    )

    override val style: DestinationStyle get() = DestinationStyle.Default


    @Composable
    override fun DestinationScope<StaticInfoArgs>.Content() {
    // navArgs is not read here, so the screen mode never reaches this screen.
    ContentScreens.TicketScreen(null)
  }

    override fun argsFrom(bundle: Bundle?): StaticInfoArgs {
        val navType = MemberNavTypes.screenModeNavType
        // The nav type's get reads the value, and the cast throws ClassCastException if it is not
        // an InfoScreenMode. A null bundle or a null value throws the RuntimeException.
        val screenMode = (if (bundle != null) navType[bundle, "screenMode"] else null) as InfoScreenMode?
            ?: throw RuntimeException("'screenMode' argument is mandatory, but was not present!")
        return StaticInfoArgs(screenMode)
    }

    /**
     * The serialized value is appended as is, with no encodeForRoute step, unlike the success
     * destinations.
     */
    override fun invoke(navArgs: StaticInfoArgs): Direction =
        Direction("$baseRoute/" + MemberNavTypes.screenModeNavType.serializeValue(navArgs.screenMode))
}
