/*
 * Immutable record of one directory entry: profile, contact, social links and matchmaking data.
 * Only name and uniqueId are non-null besides the favourite flag, and that flag also serves as the
 * NamedFlag enabled value.
 */
package techne.directory

import app.model.NamedFlag

/**
 * Equality, hashCode and copy still come from all 23 constructor fields; only toString is
 * replaced.
 */
data class DirectoryDetailsModel(
    override val name: String,
    val image: String?,
    val isAddedToFavourites: Boolean,
    override val uniqueId: Int,
    val title: String?,
    val canChat: Boolean?,
    val about: String?,
    val email: String?,
    val type: String?,
    val membership: String?,
    val canMeet: Boolean?,
    val isMatched: Boolean?,
    val canMatch: Boolean?,
    val meetingRequestId: Int?,
    val recommendationScore: Double?,
    val matchMakingStatus: String?,
    val ticketPass: String?,
    val linkedInLink: String?,
    val behanceLink: String?,
    val facebookLink: String?,
    val instagramLink: String?,
    val xLink: String?,
    val companyName: String?
) : NamedFlag {
    /**
     * Declared nullable by NamedFlag, but here it never returns null, because the favourite flag
     * is non-null.
     */
    override fun isEnabled(): Boolean? = isAddedToFavourites

    // String form under the domain model's name.
    override fun toString(): String =
        "TechneDirectoryDetailsDomainModel(name=$name, image=$image, isAddedToFavourites=$isAddedToFavourites, " +
            "uniqueId=$uniqueId, title=$title, canChat=$canChat, about=$about, email=$email, type=$type, " +
            "membership=$membership, canMeet=$canMeet, isMatched=$isMatched, canMatch=$canMatch, " +
            "meetingRequestId=$meetingRequestId, recommendationScore=$recommendationScore, " +
            "matchMakingStatus=$matchMakingStatus, ticketPass=$ticketPass, linkedInLink=$linkedInLink, " +
            "behanceLink=$behanceLink, facebookLink=$facebookLink, instagramLink=$instagramLink, " +
            "xLink=$xLink, companyName=$companyName)"
}
