/*
 * Navigation destination for the password screen with one optional screenMode query argument.
 * argsFrom reads that argument from a Bundle through the LoginNavTypes.passwordFlow type, and
 * invoke writes it back into a route string. The content composable gets only the
 * destinationsNavigator from its scope.
 */
package app.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLink
import android.os.Bundle
import nav.arguments.LoginNavTypes
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.scope.DestinationScope
import app.password.PasswordArgs
import app.ui.ViewModelScreen
import com.ramcosta.composedestinations.spec.Direction
import app.ui2.NavigationUtils.buildNavArgument

object PasswordScreenDestination : NavDestination<PasswordArgs> {

    /**
     * route is the pattern that navigation matches, with a {screenMode} placeholder; baseRoute is
     * the prefix that invoke builds on.
     */
    override val route = "password_screen_main?screenMode={screenMode}"

    override val baseRoute = "password_screen_main"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            buildNavArgument(NavArgumentConfig(11), "screenMode")
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val style: DestinationStyle
        get() = DestinationStyle.Default

    @Composable
    override fun DestinationScope<PasswordArgs>.Content() {
        // The first argument is passed as null, and navigation goes through the scope's
        // destinationsNavigator.
        ViewModelScreen(null, destinationsNavigator)
    }

    override fun argsFrom(bs: Bundle?): PasswordArgs {
        // No presence check: whatever the passwordFlow nav type yields for a missing key or a null
        // bundle goes straight into PasswordArgs.
        val screenMode = bs?.let { LoginNavTypes.passwordFlow[it, "screenMode"] }
        return PasswordArgs(screenMode)
    }

    /**
     * A null screenMode becomes the marker, for example
     * "password_screen_main?screenMode=%02null%03"; otherwise the value's name is used.
     */
    override fun invoke(navArgs: PasswordArgs): Direction =
        Direction("$baseRoute?screenMode=" + (navArgs.screenMode?.name ?: "%02null%03"))
}
