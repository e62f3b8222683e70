package app.tutorial.model

import app.model.NamedFlag
import app.city.EventDomainModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Only uniqueId and isActive are non-null. Equality covers every field, so records sharing a
 * uniqueId can still be unequal.
 */
data class UserModel(
    override val uniqueId: Int,
    override val name: String?,
    val email: String?,
    val image: String?,
    val about: String?,
    val isVerified: Boolean?,
    val isActive: Boolean,
    val fcmToken: String?,
    val pushNotification: Boolean?,
    val isOnline: Boolean?,
    val deviceId: String?,
    val locale: String?,
    val linkedInLink:String?,
    val behanceLink: String?,
    val isPublic: Boolean?,
    val facebookLink: String?,
    val defaultEventId: Int?,
    val instagramLink: String?,
    val xLink:String?,
    val title:String?,
    val subtitle:String?,
    val company:String?,
    val jobTitle:String?,
    val interests: List<Any?>?,
    val isSubscribed:Boolean?,
    val roles: List<Any?>?,
    val isAdmin:Boolean?,
    val address: EventDomainModel?,
    val timezone: String?,
    val isAvailable: Boolean?,
    val isEmailVerified: Boolean?,
    val isPhoneVerified: Boolean?,
    val isDeleted: Boolean?,
    val isBlocked: Boolean?,
    val age: Int?,
    val rating: Double?,
    val nationality: String?,
    val language: String?,
    val country:String?,
    val city: String?,
    val postalCode: String?,
): NamedFlag {

    /**
     * The NamedFlag enabled state mirrors isAvailable and is null whenever isAvailable is.
     */
    override fun isEnabled(): Boolean? {
        return this.isAvailable
    }

    // Serializes this model to JSON
    override fun toString(): String {
        // A new builder is made on every call, so each toString, including logging and string
        // templates, runs a full serialization.
        val builder = Moshi.Builder()
        builder.add(KotlinJsonAdapterFactory())
        return builder.build().adapter(UserModel::class.java).toJson(this)
    }

    companion object{
        /**
         * Returns a copy with only defaultEventId replaced and leaves the receiver unchanged. As a
         * companion member extension, it needs an explicit import outside UserModel.
         */
        fun UserModel.withDefaultEventId(id:Int?):UserModel{
            return this.copy(
                defaultEventId = id
            )
        }
    }

    /**
     * Every field not taken here is null, except isActive, which is false.
     */
    constructor(
        uniqueId: Int,
        name: String?,
        image: String?,
        about: String?,
        locale: String?,
        facebookLink: String?,
        subtitle: String?,
        interests: List<Any?>?,
        roles: List<Any?>?,
        isAvailable: Boolean?,
        isEmailVerified: Boolean?,
        isPhoneVerified: Boolean?,
        isDeleted: Boolean?,
        isBlocked: Boolean?,
        rating: Double?,
    ):this(
        uniqueId = uniqueId,
        name = name,
        email = null,
        image = image,
        about = about,
        isVerified = null,
        isActive = false,
        fcmToken = null,
        pushNotification = null,
        isOnline = null,
        deviceId = null,
        locale = locale,
        linkedInLink = null,
        behanceLink = null,
        isPublic = null,
        facebookLink = facebookLink,
        defaultEventId = null,
        instagramLink = null,
        xLink = null,
        title = null,
        subtitle = subtitle,
        company = null,
        jobTitle = null,
        interests = interests,
        isSubscribed = null,
        roles = roles,
        isAdmin = null,
        address = null,
        timezone = null,
        isAvailable = isAvailable,
        isEmailVerified = isEmailVerified,
        isPhoneVerified = isPhoneVerified,
        isDeleted = isDeleted,
        isBlocked = isBlocked,
        age = null,
        rating = rating,
        nationality = null,
        language = null,
        country = null,
        city = null,
        postalCode = null,
    )
}
