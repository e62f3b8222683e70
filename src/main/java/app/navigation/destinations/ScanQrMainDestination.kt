/*
 * Describes a navigation destination for a QR scan screen that takes one required Boolean
 * argument, the same shape as the auth variant but under its own route. invoke appends the flag to
 * baseRoute, and argsFrom reads it back under the same key. Content casts navArgs and passes the
 * flag, a null argument and a ScanResult back navigator to
 * ProfileComposables.BindViewModelScreenAlt.
 */
package app.navigation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NavType
import app.scan.ScanResult
import app.ui.ProfileComposables
import com.ramcosta.composedestinations.scope.resultBackNavigator
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

internal object ScanQrMainDestination : NavDestination<ScanQrMainArgs> {
    /**
     * The name in braces must match the arguments entry and the bundle key read in argsFrom.
     */
    override val route: String get() = "scan_qr_screen_main/{isScanningAPersonalCode}"

    override val baseRoute: String get() = "scan_qr_screen_main"

    override val deepLinks: List<NavDeepLink> get() = emptyList()

    override val arguments: List<NamedNavArgument> get() = listOf(
          navArgument("isScanningAPersonalCode") {
            nullable = false
            type = NavType.BoolType
          }
    )

    override val style: DestinationStyle get() = DestinationStyle.Default


    @Composable
    override fun DestinationScope<ScanQrMainArgs>.Content() {
    // navArgs must hold the ScanQrMainArgs produced by argsFrom, or this cast throws.
    val isScanningAPersonalCode = (navArgs as ScanQrMainArgs).isScanningAPersonalCode

    // Unlike the auth destination, this calls the Alt screen.
    ProfileComposables.BindViewModelScreenAlt(
        isScanningAPersonalCode,
        null,
        resultBackNavigator<ScanResult>())
  }

    override fun argsFrom(bundle: Bundle?): ScanQrMainArgs {
        // A null bundle, a missing key or a value that is not a Boolean all make the cast null and
        // end in the exception.
        val isScanningAPersonalCode = bundle?.get("isScanningAPersonalCode") as? Boolean
            ?: throw RuntimeException("'isScanningAPersonalCode' argument is mandatory, but was not present!")
        return ScanQrMainArgs(isScanningAPersonalCode)
    }

    /**
     * For example, true gives "scan_qr_screen_main/true", matching the {isScanningAPersonalCode}
     * slot in route.
     */
    override fun invoke(navArgs: ScanQrMainArgs): Direction = Direction("$baseRoute/${navArgs.isScanningAPersonalCode}")
}
