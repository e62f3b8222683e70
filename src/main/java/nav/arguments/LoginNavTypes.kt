package nav.arguments

import app.login.LoginScreenMode
import app.password.PasswordFlow
import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType

/**
 * Nav types of the login and password destinations' enum arguments (carried by name in routes).
 */
object LoginNavTypes {
    @JvmField
    val screenMode = DestinationsEnumNavType(LoginScreenMode::class.java)

    @JvmField
    val passwordFlow = DestinationsEnumNavType(PasswordFlow::class.java)
}
