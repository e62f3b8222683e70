/*
 * Declares the password destination, which takes one optional, nullable PasswordFlow query
 * parameter. invoke writes the flow's name into the route, and argsFrom reads it back into
 * PasswordArgs.
 */
package app.navigation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import app.password.PasswordFlow
import app.password.PasswordArgs
import app.ui.PasswordAuthScreen
import app.ui2.NavigationUtils
import nav.arguments.LoginNavTypes
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

public object PasswordAuthDestination : NavDestination<PasswordArgs> {
  /**
   * The query form lets callers omit screenMode entirely.
   */
  public override val route: String = "password_screen_auth".plus("?screenMode={screenMode}")

  public override val baseRoute: String = "password_screen_auth"

  public override val arguments: List<NamedNavArgument>
    get() = listOf(NavigationUtils.buildNavArgument(NavArgumentConfig(11), "screenMode"))

  public override val deepLinks: List<NavDeepLink>
    get() = emptyList()

  public override val style: DestinationStyle
    get() = DestinationStyle.Default

  @Composable
  public override fun DestinationScope<PasswordArgs>.Content() {
    PasswordAuthScreen.PasswordAuthContent(null, destinationsNavigator)
  }

  public override fun argsFrom(bundle: Bundle?): PasswordArgs {
    // Never throws: a null bundle or absent value gives PasswordArgs with a null screenMode, which
    // NavArgumentConfig(11) allows.
    return PasswordArgs(bundle?.let { LoginNavTypes.passwordFlow[it, "screenMode"] } as PasswordFlow?)
  }

  public override fun invoke(navArgs: PasswordArgs): Direction =
    Direction("password_screen_auth?screenMode=" + (navArgs.screenMode?.name ?: "%02null%03"))
}
