package app.login.viewmodel

import app.links.SocialProfile
import app.mvi.BaseMviState
import app.tallezo.ShowDeleteLinkConfirmationDialog
import app.tallezo.TalleZoViewState
import app.tutorial.model.UpdateUserDomainModel
import app.tutorial.model.UserModel
import app.user2.toUserUiModel
import domain.user.FindUserUseCase

/** One-shot update: the form was reset. */
class ResetLoginState : BaseMviState

/** One-shot update: leave the screen. */
class GoBackToBaseState : BaseMviState

/** One-shot update: ask the user to confirm removing the link of [ShowDeleteLinkConfirmationDialog.type]. */
typealias OnLinkRemoveClicked = ShowDeleteLinkConfirmationDialog

/**
 * Updates the user with this device's id and returns the user the server sends back.
 */
suspend fun FindUserUseCase.execute(deviceId: String): UserModel =
    execute(UpdateUserDomainModel(fcmToken = null, deviceId = deviceId))

/**
 * Sends the five links of [state] (each reduced to "<network domain><user name>", empty to
 * remove it) and shows the saved user in the form.
 */
suspend fun FindUserUseCase.execute(deviceId: String, state: TalleZoViewState?): UserModel =
    execute(
        UpdateUserDomainModel(
            fcmToken = null,
            deviceId = deviceId,
            linkedInLink = state?.linkedIn?.username,
            behanceLink = state?.behance?.username,
            facebookLink = state?.facebook?.username,
            instagramLink = state?.instagram?.username,
            xLink = state?.x?.username,
        )
    ).also { state?.showUser(it) }

/**
 * Keeps [user] as the stored links the fields are compared with, and fills each field with its
 * link (a stored link is valid).
 */
fun TalleZoViewState.showUser(user: UserModel) {
    this.user.value = user.toUserUiModel()
    fill(linkedIn, user.linkedInLink)
    fill(behance, user.behanceLink)
    fill(facebook, user.facebookLink)
    fill(instagram, user.instagramLink)
    fill(x, user.xLink)
}

private fun fill(profile: SocialProfile, link: String?) {
    profile.urlState.text.value = link ?: ""
    profile.urlState.isValid.value = true
}
