/*
 * A suspend block, launched by UserViewModel for EnterTicketClicked, that clears the error, gets
 * the push token and asks the ticket API for the user, then routes the result. A returned user is
 * saved and sent home. A link without a user opens the complete-ticket sheet. Anything else shows
 * the network error screen.
 */
package app.auth

import app.network.ApiService
import app.ui.fetchFcmToken
import app.welcome.OpenCompleteTicketBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class FetchUserCoroutine(
    private val owner: UserViewModel,
    private val token: String?,
    private val userId: String?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.dismissError()
        // A missing push token is sent as an empty string.
        val fcmToken = fetchFcmToken() ?: ""

        val user = (owner.apiClient.value as ApiService).ticketApi.fetchTelraRa(
            ticket = token, scan = userId, deviceId = owner.deviceId, fcmId = fcmToken
        )

        owner.retry()

        if (user?.user == null) {
            // A ticket without a user but with a link still has to be completed
            if (user?.link != null) {
                owner.setEvent(
                    OpenCompleteTicketBottomSheet(
                        url = user.link
                    )
                )
                return
            }
            (owner.updateState(Navigation.ShowNetworkErrorMessageScreen(user)))
        } else {
            owner.setUserUseCase.userRepository.localDataSource.saveUser(user.user, true)
            // A saved user moves to home.
            owner.updateState(Navigation.ShowUserHomeScreen)

        }


    }
}
