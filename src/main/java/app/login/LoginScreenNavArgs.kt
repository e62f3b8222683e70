/*
 * Carries the email, screen mode and success flag for the login screen.
 */
package app.login

internal data class LoginScreenNavArgs(
  val email: String?,
  val screenMode: LoginScreenMode,
  val fromSuccess: Boolean
)
