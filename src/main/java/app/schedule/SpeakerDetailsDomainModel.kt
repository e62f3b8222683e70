/*
 * Holds a speaker's profile details and exposes them through SpeakerModel's generic properties.
 * name, image and isAddedToFavourites implement the interface directly. Each other override
 * returns one constructor field, so SpeakerModel readers see, for example, canChat as checked and
 * companyName as description.
 */
package app.schedule

import model.SpeakerModel

data class SpeakerDetailsDomainModel(
    override val name: String?,
    override val image: String,
    override val isAddedToFavourites: Boolean?,
    val canChat: Boolean?,
    val id: Int,
    val jobTitle: String?,
    val about: String?,
    val companyName: String?,
    val email: String?,
    val interests: List<Any?>?,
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
    val sessions: List<Any?>?,
    val linkedUserId: Int?,
    val industry: String?,
    val lookingFor: List<Any?>?,
) : SpeakerModel {
    override val checked: Boolean?
        get() = canChat
    override val summary: String?
        get() = email
    override val visible: Boolean?
        get() = canMatch
    /**
     * Both identifier and uniqueId return id, so the two always agree.
     */
    override val identifier: Int
        get() = id
    override val uniqueId: Int
        get() = id
    override val description: String?
        get() = companyName
    /**
     * attendees returns the interests list unchanged, including null.
     */
    override val attendees: List<Any?>?
        get() = interests
    override val heading: String?
        get() = jobTitle
    /**
     * count returns meetingRequestId, so it is null whenever no request id is set.
     */
    override val count: Int?
        get() = meetingRequestId
    override val score: Double?
        get() = recommendationScore
    override val selected: Boolean?
        get() = canMeet
    override val required: Boolean?
        get() = isMatched
    override val subtitle: String?
        get() = ticketPass


}
