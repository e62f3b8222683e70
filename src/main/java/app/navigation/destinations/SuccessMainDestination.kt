package app.navigation.destinations

import Z5.V2_2
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NavType
import app.nav.parcelable.ParcelableSerializer
import app.paging2.PageInfo
import app.ui.SuccessMainLoginModule
import app.ui.createRoute
import app.uri.encodeToUri
import k3.O_2
import nav.arguments.MemberNavTypes

internal object SuccessMainDestination : NavDestination {
    /**
     * Segment order must match buildRoute, which appends screenMode and then email.
     */
    override val route: String get() = "success_screen_main/{screenMode}/{email}"

    override fun e(): String = "success_screen_main"

    override fun b(): List<Nothing> = emptyList()

    override val arguments: List<k3.e_2> get() = listOf(
          V2_2.b({
            nullable = false
            type = MemberNavTypes.pageInfoNavType
          }, "screenMode"),
          V2_2.b({
            nullable = false
            type = NavType.StringType
          }, "email")
    )

    override fun c(): e9.c_2 = e9.b_2.b


    @Composable
    override fun A8.e_2.a() {
    val SuccessMainArgs = (X as wj.g_2<*>).value as SuccessMainArgs

    SuccessMainLoginModule(SuccessMainArgs.screenMode, SuccessMainArgs.email, null)
  }

    /**
     * screenMode is read first, so its error is raised when both arguments are missing.
     */
    override fun d(bundle: Bundle?): Any {
        val navType = MemberNavTypes.pageInfoNavType
        var email: String? = null
        val screenMode = (if (bundle != null) navType.a("screenMode", bundle) else null) as PageInfo?
            ?: throw RuntimeException("'screenMode' argument is mandatory, but was not present!")
        if (bundle != null) {
            // A null result here means the email is missing and is rejected below. An empty string
            // passes.
            email = O_2.j.a("email", bundle) as String?
        }
        if (email == null) {
            throw RuntimeException("'email' argument is mandatory, but was not present!")
        }
        return SuccessMainArgs(screenMode, email)
    }

    // The email segment is always built from an empty value here.
    fun buildRoute(screenMode: PageInfo, email: String): e9.f_2 =
        createRoute(route = "success_screen_main/" +
            (MemberNavTypes.pageInfoNavType.serializer as ParcelableSerializer).toRouteString(screenMode).encodeToUri() + "/" +
            (if ("{email}" == "") "%02def%03" + "".encodeToUri() else "%02%03"))
}
