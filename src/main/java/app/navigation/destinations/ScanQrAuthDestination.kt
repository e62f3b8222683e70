package app.navigation.destinations

import Z5.V2_2
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NavType
import app.scan.ScanResult
import app.ui.ProfileComposables
import app.ui.resultRecipient

internal object ScanQrAuthDestination : NavDestination {
    /**
     * The name in braces must match the arguments entry and the bundle key read in d.
     */
    override val route: String get() = "scan_qr_screen_auth/{isScanningAPersonalCode}"

    override fun e(): String = "scan_qr_screen_auth"

    override fun b(): List<Nothing> = emptyList()

    override val arguments: List<k3.e_2> get() = listOf(
          V2_2.b({
            nullable = false
            type = NavType.BoolType
          }, "isScanningAPersonalCode")
    )

    override fun c(): e9.c_2 = e9.b_2.b


    @Composable
    override fun A8.e_2.a() {
    // X must hold the ScanQrAuthArgs produced by d, or this cast throws.
    val isScanningAPersonalCode = ((X as wj.g_2<*>).value as ScanQrAuthArgs).isScanningAPersonalCode

    ProfileComposables.BindViewModelScreen(
        isScanningAPersonalCode,
        null,
        resultRecipient(q(), ScanResult::class.java, t(), s()))
  }

    /**
     * Throws when the bundle is null or the value is missing or not a Boolean.
     */
    override fun d(bundle: Bundle?): Any {
        val isScanningAPersonalCode = bundle?.get("isScanningAPersonalCode") as? Boolean
            ?: throw RuntimeException("'isScanningAPersonalCode' argument is mandatory, but was not present!")
        return ScanQrAuthArgs(isScanningAPersonalCode)
    }
}
