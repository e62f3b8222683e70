/*
 * Stateless screen mode; AuthenticationContent starts the auth graph at OnBoardingScreen for it.
 */
package app.authentication

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal object ForgotPasswordScreen : EmptyBase(), Parcelable
