package app.tutorial.model

import app.model.NamedFlag
import app.city.EventDomainModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Only id and hasTicket are non-null. Equality covers every field, so records sharing an id
 * can still be unequal.
 */
data class UserModel(
    val id: Int,
    override val name: String?,
    val email: String?,
    val image: String?,
    val about: String?,
    val isRegistrationComplete: Boolean?,
    val hasTicket: Boolean,
    val authToken: String?,
    val pushNotificationEnabled: Boolean?,
    val hasCheckedIn: Boolean?,
    val phoneNumber: String?,
    val jobTitle: String?,
    val linkedInLink:String?,
    val behanceLink: String?,
    val isPasswordMustChange: Boolean?,
    val facebookLink: String?,
    val notificationsCount: Int?,
    val instagramLink: String?,
    val xLink:String?,
    val ticketPass:String?,
    val companyName:String?,
    val industry:String?,
    val iAm:String?,
    val interests: List<String>?,
    val ticketStatus:Boolean?,
    val lookingFor: List<String>?,
    val hasUnReadNotifications:Boolean?,
    val defaultEvent: EventDomainModel?,
    val validationPeriod: String?,
    val isAddedToFavourites: Boolean?,
    val canChat: Boolean?,
    val canMeet: Boolean?,
    val isMatched: Boolean?,
    val canMatch: Boolean?,
    val meetingRequestId: Int?,
    val recommendationScore: Double?,
    val matchmakingStatus: String?,
    val bookingReference: String?,
    val ticketEmbeddedLink:String?,
    val qrCodeImage: String?,
    val qrCodeImageUrl: String?,
): NamedFlag {

    /** The NamedFlag id is the user's id. */
    override val uniqueId: Int
        get() = id

    /**
     * The NamedFlag enabled state mirrors isAddedToFavourites and is null whenever it is.
     */
    override fun isEnabled(): Boolean? {
        return this.isAddedToFavourites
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
         * Returns a copy with only notificationsCount replaced (the notifications screen sets it
         * to 0) and leaves the receiver unchanged. As a companion member extension, it needs an
         * explicit import outside UserModel.
         */
        fun UserModel.withDefaultEventId(id:Int?):UserModel{
            return this.copy(
                notificationsCount = id
            )
        }
    }

    /**
     * Every field not taken here is null, except hasTicket, which is false.
     */
    constructor(
        id: Int,
        name: String?,
        image: String?,
        about: String?,
        jobTitle: String?,
        facebookLink: String?,
        companyName: String?,
        interests: List<String>?,
        lookingFor: List<String>?,
        isAddedToFavourites: Boolean?,
        canChat: Boolean?,
        canMeet: Boolean?,
        isMatched: Boolean?,
        canMatch: Boolean?,
        recommendationScore: Double?,
    ):this(
        id = id,
        name = name,
        email = null,
        image = image,
        about = about,
        isRegistrationComplete = null,
        hasTicket = false,
        authToken = null,
        pushNotificationEnabled = null,
        hasCheckedIn = null,
        phoneNumber = null,
        jobTitle = jobTitle,
        linkedInLink = null,
        behanceLink = null,
        isPasswordMustChange = null,
        facebookLink = facebookLink,
        notificationsCount = null,
        instagramLink = null,
        xLink = null,
        ticketPass = null,
        companyName = companyName,
        industry = null,
        iAm = null,
        interests = interests,
        ticketStatus = null,
        lookingFor = lookingFor,
        hasUnReadNotifications = null,
        defaultEvent = null,
        validationPeriod = null,
        isAddedToFavourites = isAddedToFavourites,
        canChat = canChat,
        canMeet = canMeet,
        isMatched = isMatched,
        canMatch = canMatch,
        meetingRequestId = null,
        recommendationScore = recommendationScore,
        matchmakingStatus = null,
        bookingReference = null,
        ticketEmbeddedLink = null,
        qrCodeImage = null,
        qrCodeImageUrl = null,
    )
}
