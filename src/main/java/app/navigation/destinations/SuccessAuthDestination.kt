package app.navigation.destinations

import Z5.V2_2
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NavType
import app.nav.parcelable.ParcelableSerializer
import app.paging2.PageInfo
import app.ui.SuccessAuthLoginModule
import app.ui.createRoute
import app.uri.encodeToUri
import k3.O_2
import nav.arguments.MemberNavTypes

internal object SuccessAuthDestination : NavDestination {
    /**
     * Segment order must match buildRoute, which appends screenMode and then email.
     */
    override val route: String get() = "success_screen_auth/{screenMode}/{email}"

    override fun e(): String = "success_screen_auth"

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
    val SuccessAuthArgs = (X as wj.g_2<*>).value as SuccessAuthArgs

    SuccessAuthLoginModule(SuccessAuthArgs.screenMode, SuccessAuthArgs.email, null)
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
        return SuccessAuthArgs(screenMode, email)
    }

    // Empty and placeholder emails get special markers so they survive the route.
    fun buildRoute(screenMode: PageInfo, email: String): e9.f_2 =
        createRoute(route = "success_screen_auth/" +
            (MemberNavTypes.pageInfoNavType.serializer as ParcelableSerializer).toRouteString(screenMode).encodeToUri() + "/" +
            (if ("{email}" == email) "%02def%03" + email.encodeToUri()
            else if (email.length == 0) "%02%03"
            else email.encodeToUri()))
}
