/*
 * Moshi model for a response carrying the "session_speakers" array of speaker summaries, on top of
 * the shared success-message response.
 */
package com.selderia.techne_summit.modules.session_speakers.data.retrofit.response

import androidx.annotation.Keep

import com.selderia.techne_summit.commons.data.network.models.SuccessMessageResponse
import com.selderia.techne_summit.modules.session_speakers.data.model.SpeakerDataModel

import com.squareup.moshi.Json

@Keep
class SessionSpeakersListResponse(
    @Json(name = "session_speakers") val sessionSpeakers: List<SpeakerDataModel>?
) : SuccessMessageResponse()
