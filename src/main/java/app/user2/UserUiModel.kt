package app.user2

import app.tutorial.model.UserModel

/**
 * The signed-in user as the profile screens show it: the connection links are the ones the links
 * screen compares its fields with.
 */
data class UserUiModel(
    val id: Int,
    val name: String?,
    val linkedInLink: String?,
    val behanceLink: String?,
    val facebookLink: String?,
    val instagramLink: String?,
    val xLink: String?,
)

fun UserModel.toUserUiModel(): UserUiModel =
    UserUiModel(id, name, linkedInLink, behanceLink, facebookLink, instagramLink, xLink)
