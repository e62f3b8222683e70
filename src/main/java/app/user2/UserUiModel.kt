package app.user2

import app.tutorial.model.UserModel

/**
 * The signed-in user as the profile screens show it. The connection links are the ones the links
 * screen compares its fields with; a shimmer user is the placeholder shown while loading.
 */
data class UserUiModel(
    val id: Int = 0,
    val name: String? = null,
    val linkedInLink: String? = null,
    val behanceLink: String? = null,
    val facebookLink: String? = null,
    val instagramLink: String? = null,
    val xLink: String? = null,
    val email: String? = null,
    val about: String? = null,
    val image: String? = null,
    val jobTitle: String? = null,
    val companyName: String? = null,
    val hasTicket: Boolean = false,
    val ticketLink: String? = null,
    val qrCodeImageUrl: String? = null,
    val isShimmer: Boolean = false,
)

fun UserModel.toUserUiModel(): UserUiModel =
    UserUiModel(
        id = id,
        name = name,
        linkedInLink = linkedInLink,
        behanceLink = behanceLink,
        facebookLink = facebookLink,
        instagramLink = instagramLink,
        xLink = xLink,
        email = email,
        about = about,
        image = image,
        jobTitle = jobTitle,
        companyName = companyName,
        hasTicket = hasTicket,
        ticketLink = ticketEmbeddedLink,
        qrCodeImageUrl = qrCodeImageUrl,
    )
