/*
 * Fetches session speakers through SessionSpeakerApi, turning an absent list payload into an empty
 * list.
 */
package app.speakers.repository

import api.SessionSpeakerApi
import com.selderia.techne_summit.modules.session_speakers.data.model.SpeakerDataModel

class SessionSpeakerRepository(private val service: SessionSpeakerApi) {

    suspend fun fetchSessionSpeakers(
        page: Int,
        pageSize: Int,
        query: String?
    ): List<SpeakerDataModel> {
        val response = service.fetchSpeakers(
            pageNumber = page,
            pageSize = pageSize,
            query = query ?: ""
        )
        // A missing speaker list yields an empty page rather than null.
        return response.sessionSpeakers ?: emptyList()
    }

    suspend fun fetchSessionSpeakerDetails(speakerId: Int): SpeakerDataModel? {
        val response = service.fetchSpeakerDetails(speakerId)
        // Null when the response carries no speaker.
        return response.sessionSpeaker
    }
}
