/*
 * Welcome action for opening login, where the email may be null.
 */
package app.welcome

data class OpenLogin(val email: String?) : WelcomeAction() {
}
