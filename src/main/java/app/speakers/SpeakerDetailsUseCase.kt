/*
 * Turns the repository data source's speaker details into the screen's SpeakerDetails: fetches one
 * speaker by id, copies its fields, maps each of its sessions with SessionDataMapper, and fills
 * two fixed values.
 */
package app.speakers

import app.schedule.SpeakerDetails
import app.ui.SessionDataMapper
import com.selderia.techne_summit.modules.session_speakers.data.model.SpeakerDetailsDataModel

/** A speaker's details as the speaker screen shows them, from the speakers repository's source. */
class SpeakerDetailsUseCase(val target: SpeakerDetailsRepository) {

    /**
     * Nothing here catches errors, so a failure of the data source's fetch reaches the caller.
     */
    suspend fun getSpeakerDetails(speakerId: Int): SpeakerDetails {
        val repository = target as SpeakerDetailsRepository
        val model: SpeakerDetailsDataModel = repository.dataSource.getSpeakerDetails(speakerId)
        val name = model.name
        // Only the image gets a default, an empty string; every other field keeps its null.
        val image = model.image ?: ""
        val addedToFavourites = model.isAddedToFavourites
        val canChat = model.canChat
        val id = model.id
        val title = model.title
        val about = model.about
        val companyName = model.companyName
        val email = model.email
        val interests = model.interests
        // A null session list stays null rather than becoming empty.
        val sessions = model.sessions?.map { SessionDataMapper.toSession(it) }
        val canMeet = model.canMeet
        val matched = model.isMatched
        val canMatch = model.canMatch
        val requestId = model.requestId
        val ticketPass = model.ticketPass
        val linkedInLink = model.linkedInLink
        val behanceLink = model.behanceLink
        val facebookLink = model.facebookLink
        val instagramLink = model.instagramLink
        val xLink = model.xLink
        val recommendationScore = model.recommendationScore
        val linkedUserId = model.linkedUserId
        val matchmakingStatus = model.matchmakingStatus
        val industry = model.industry
        val lookingFor = model.lookingFor
        // The arguments are positional: the eleventh is always null, the twelfth always "Speaker",
        // and ticketPass comes after matchmakingStatus.
        return SpeakerDetails(
            name, image, addedToFavourites, canChat, id, title, about, companyName, email, interests, null,
            "Speaker", canMeet, matched, canMatch, requestId, recommendationScore, matchmakingStatus, ticketPass,
            linkedInLink, behanceLink, facebookLink, instagramLink, xLink, sessions, linkedUserId, industry, lookingFor
        )
    }
}
