package app.navigation.destinations

import Z5.V2_2
import android.os.Bundle
import androidx.compose.runtime.Composable
import app.staticinfo.InfoScreenMode
import app.staticinfo.StaticInfoArgs
import app.ui.ContentScreens
import nav.arguments.MemberNavTypes

internal object StaticInfoDestination : NavDestination {
    /**
     * screenMode is parsed through a custom nav type, so the same type must be used in arguments
     * and in d.
     */
    override val route: String get() = "static_info_screen/{screenMode}"

    override fun e(): String = "static_info_screen"

    override fun b(): List<Nothing> = emptyList()

    override val arguments: List<k3.e_2> get() = listOf(
          V2_2.b({
            nullable = false
            type = MemberNavTypes.screenModeNavType
          }, "screenMode")
    )

    override fun c(): e9.c_2 = e9.b_2.b


    @Composable
    override fun A8.e_2.a() {
    // The screen is built without reading the parsed StaticInfoArgs.
    ContentScreens.TicketScreen(null)
  }

    /**
     * Throws when the bundle is null or screenMode cannot be read.
     */
    override fun d(bundle: Bundle?): Any {
        val navType = MemberNavTypes.screenModeNavType
        val screenMode = (if (bundle != null) navType.a("screenMode", bundle) else null) as InfoScreenMode?
            ?: throw RuntimeException("'screenMode' argument is mandatory, but was not present!")
        return StaticInfoArgs(screenMode)
    }
}
