/*
 * Describes a navigation destination for a success screen with a required PageInfo screenMode and
 * a required email, parallel to the auth variant under its own route. buildRoute serializes
 * screenMode through pageInfoNavType's serializer, encodes both segments and joins them after the
 * base path. argsFrom decodes the same two keys from the Bundle and throws on either one missing.
 * Content casts navArgs and calls SuccessMainLoginModule.
 */
package app.navigation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NavType
import app.paging2.PageInfo
import app.ui.SuccessMainLoginModule
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import nav.arguments.MemberNavTypes
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

internal object SuccessMainDestination : NavDestination<SuccessMainArgs> {
    override val route: String get() = "success_screen_main/{screenMode}/{email}"

    override val baseRoute: String get() = "success_screen_main"

    override val deepLinks: List<NavDeepLink> get() = emptyList()

    override val arguments: List<NamedNavArgument> get() = listOf(
          navArgument("screenMode") {
            nullable = false
            type = MemberNavTypes.pageInfoNavType
          },
          navArgument("email") {
            nullable = false
            type = NavType.StringType
          }
    )

    override val style: DestinationStyle get() = DestinationStyle.Default


    @Composable
    override fun DestinationScope<SuccessMainArgs>.Content() {
    // This local hides the class name; the following line reads its properties.
    val SuccessMainArgs = navArgs as SuccessMainArgs

    SuccessMainLoginModule(SuccessMainArgs.screenMode, SuccessMainArgs.email, null)
  }

    override fun argsFrom(bundle: Bundle?): SuccessMainArgs {
        val navType = MemberNavTypes.pageInfoNavType
        var email: String? = null
        // When the bundle is null, the screenMode check fails first, before email is looked at.
        val screenMode = (if (bundle != null) navType[bundle, "screenMode"] else null) as PageInfo?
            ?: throw RuntimeException("'screenMode' argument is mandatory, but was not present!")
        if (bundle != null) {
            email = NavType.StringType[bundle, "email"] as String?
        }
        // email stays null if the bundle is null or holds nothing under "email", and either case
        // throws.
        if (email == null) {
            throw RuntimeException("'email' argument is mandatory, but was not present!")
        }
        return SuccessMainArgs(screenMode, email)
    }

    /**
     * An empty email maps to "%02%03", and "{email}" itself gets the "%02def%03" prefix before its
     * encoded form, matching SuccessAuthDestination's scheme.
     */
    override fun invoke(navArgs: SuccessMainArgs): Direction = buildRoute(navArgs.screenMode, navArgs.email)

    // The email segment is built from the given email value.
    fun buildRoute(screenMode: PageInfo, email: String): Direction =
        Direction(route = "success_screen_main/" +
            encodeForRoute(MemberNavTypes.pageInfoNavType.serializer.toRouteString(screenMode)) + "/" +
            (if ("{email}" == email) "%02def%03" + encodeForRoute(email) else if (email.isEmpty()) "%02%03" else encodeForRoute(email)))
}
