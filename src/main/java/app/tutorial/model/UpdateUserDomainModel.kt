/*
 * Carries the values for a user profile update, each of them nullable.
 */
package app.tutorial.model

/**
 * Only fcmToken and deviceId have no default, so every caller must pass them, even as null.
 */
data class UpdateUserDomainModel(
    val name: String? = null,
    val image: String? = null,
    val about: String? = null,
    val fcmToken: String?,
    val deviceId: String?,
    val pushNotification: Boolean? = null,
    val locale: String? = null,
    val defaultEventId: Int? = null,
    val linkedInLink: String? = null,
    val behanceLink: String? = null,
    val facebookLink: String? = null,
    val instagramLink: String? = null,
    val xLink: String? = null,
)
