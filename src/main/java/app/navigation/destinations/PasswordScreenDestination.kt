package app.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import android.os.Bundle
import app.nav.arguments.ScreenModeNavType
import app.navigation.DestinationStyle
import app.navigation.scope.DestinationScope
import app.password.PasswordArgs
import app.screens.ViewModelScreen
import app.ui.buildNavArgument

/**
 * Route prefix before "?" must equal name, and the query key must match the "screenMode" argument
 * and the key read in parseArguments.
 */
object PasswordScreenDestination : NavDestination<PasswordArgs> {

    override val route = "password_screen_main?screenMode={screenMode}"

    override val baseRoute = "password_screen_main"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            buildNavArgument({ type = ScreenModeNavType }, "screenMode")
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val style: DestinationStyle
        get() = DestinationStyle.Kind.Default

    @Composable
    override fun DestinationScope<PasswordArgs>.Content() {
        ViewModelScreen(null, navigator)
    }

    override fun argsFrom(bs: Bundle?): PasswordArgs {
        // No presence check: whatever ScreenModeNavType.get yields for a missing key or a null
        // bundle goes straight into PasswordArgs.
        val screenMode = ScreenModeNavType.get("screenMode", bs)
        return PasswordArgs(screenMode)
    }
}
