package app.auth

import app.telrara.TelraRaIdResponseDomainModel
import app.welcome.WelcomeEffect

/** Where the welcome view model sends the screen. */
sealed class Navigation : WelcomeEffect {
    data object ShowWelcomeScreen : Navigation()
    data object ShowRegisterScreen : Navigation()
    data object ShowSignInScreen : Navigation()
    data object ShowAboutScreen : Navigation()
    data object OpenCompleteTicketSheet : Navigation()
    data object ShowUserHomeScreen : Navigation()
    data class DialPhoneNumber(val phone: String) : Navigation()

    /** The ticket scan gave neither a user nor a link; [response] is the answer, if any. */
    data class ShowNetworkErrorMessageScreen(val response: TelraRaIdResponseDomainModel?) : Navigation()
}
