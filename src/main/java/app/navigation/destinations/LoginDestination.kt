/*
 * Declares the login destination, whose three arguments are all optional query parameters.
 * buildRoute writes them into a Direction, using markers for a null or empty email.
 * NavArgumentConfig 5 to 7 give each argument a default so the host can fill in absent ones, and
 * the two argsFrom overloads read them back from a Bundle or a SavedStateHandle. screenMode and
 * fromSuccess are non-null in the args, so both readers throw if either is still absent.
 */
package app.navigation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import app.login.LoginScreenMode
import app.login.LoginScreenNavArgs
import app.ui.LoginRoute
import app.ui2.NavigationUtils
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import nav.arguments.LoginNavTypes
import androidx.navigation.NavType
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

internal object LoginDestination : NavDestination<LoginScreenNavArgs> {
  /**
   * Query-style placeholders let callers omit any parameter. Omitted ones take the defaults set in
   * NavArgumentConfig: empty email, LOGIN mode and false.
   */
  public override val route: String = "login_screen".plus("?email={email}&screenMode={screenMode}&fromSuccess={fromSuccess}")

  public override val baseRoute: String = "login_screen"

  public override val arguments: List<NamedNavArgument>
    get() = listOf(NavigationUtils.buildNavArgument(NavArgumentConfig(5), "email"), NavigationUtils.buildNavArgument(NavArgumentConfig(6), "screenMode"), NavigationUtils.buildNavArgument(NavArgumentConfig(7), "fromSuccess"))

  public override val deepLinks: List<NavDeepLink>
    get() = emptyList()

  public override val style: DestinationStyle
    get() = DestinationStyle.Default

  @Composable
  public override fun DestinationScope<LoginScreenNavArgs>.Content() {
    LoginRoute(null, destinationsNavigator)
  }

  public override fun argsFrom(bundle: Bundle?): LoginScreenNavArgs {
    // email is the only argument allowed to be null, so it is read with no fallback or exception.
    val email = if (bundle != null) NavType.StringType[bundle, "email"] as String? else null
    val screenMode = (if (bundle != null) LoginNavTypes.screenMode[bundle, "screenMode"] else null) as LoginScreenMode? ?: throw RuntimeException("'screenMode' argument is not mandatory and not nullable but was not present!")
    // Only a real Boolean counts; a missing key or a value of another type throws.
    val fromSuccess = (if (bundle != null) {
      val value = bundle["fromSuccess"]
      if (value is Boolean) value else null
    } else null) ?: throw RuntimeException("'fromSuccess' argument is not mandatory and not nullable but was not present!")
    return LoginScreenNavArgs(email, screenMode, fromSuccess)
  }

  public override fun invoke(navArgs: LoginScreenNavArgs): Direction =
    buildRoute(navArgs.email, navArgs.screenMode, navArgs.fromSuccess)

  @JvmStatic
  public fun buildRoute(
    email: String? = "",
    screenMode: LoginScreenMode = LoginScreenMode.LOGIN,
    fromSuccess: Boolean = false,
  ): Direction {
    // Null and empty values are written as marker strings in the route
    val emailEncoded = if (email == "{email}") "%02def%03" + encodeForRoute(email) else if (email == null) "%02null%03" else if (email.isEmpty()) "%02%03" else encodeForRoute(email)
    val screenModeEncoded = screenMode.name ?: "%02null%03"
    val fromSuccessEncoded = fromSuccess.toString() ?: "%02null%03"
    // With all defaults this gives login_screen?email= followed by the empty marker, then
    // &screenMode=LOGIN&fromSuccess=false.
    return Direction("login_screen?email=${emailEncoded}&screenMode=${screenModeEncoded}&fromSuccess=${fromSuccessEncoded}")
  }

  /**
   * Follows the same rules as the Bundle overload. fromSuccess is read as Any and cast with as?,
   * so a value of another type is treated as missing.
   */
  public override fun argsFrom(savedStateHandle: SavedStateHandle): LoginScreenNavArgs {
    val emailParam = savedStateHandle.get<String>("email")
    val screenModeParam = savedStateHandle.get<LoginScreenMode>("screenMode") ?: throw RuntimeException("'screenMode' argument is not mandatory and not nullable but was not present!")
    val fromSuccessParam = savedStateHandle.get<Any>("fromSuccess") as? Boolean ?: throw RuntimeException("'fromSuccess' argument is not mandatory and not nullable but was not present!")
    return LoginScreenNavArgs(emailParam, screenModeParam, fromSuccessParam)
  }
}
