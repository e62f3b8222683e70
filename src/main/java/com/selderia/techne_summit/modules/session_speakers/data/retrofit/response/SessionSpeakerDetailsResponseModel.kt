/*
 * Moshi model for a response whose "session_speaker" key holds one speaker's detailed data, on top
 * of the shared success-message response.
 */
package com.selderia.techne_summit.modules.session_speakers.data.retrofit.response

import androidx.annotation.Keep

import com.selderia.techne_summit.commons.data.network.models.SuccessMessageResponse
import com.selderia.techne_summit.modules.session_speakers.data.model.SpeakerDetailsDataModel

import com.squareup.moshi.Json

@Keep
data class SessionSpeakerDetailsResponseModel(
    @Json(name = "session_speaker") val sessionSpeaker: SpeakerDetailsDataModel
) : SuccessMessageResponse()
