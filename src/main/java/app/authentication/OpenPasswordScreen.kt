/*
 * Screen mode carrying a PasswordFlow; any instance makes AuthenticationContent start at
 * PasswordAuthDestination.
 */
package app.authentication

import android.os.Parcelable
import app.password.PasswordFlow
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class OpenPasswordScreen(val passwordMode: PasswordFlow) : EmptyBase(), Parcelable
