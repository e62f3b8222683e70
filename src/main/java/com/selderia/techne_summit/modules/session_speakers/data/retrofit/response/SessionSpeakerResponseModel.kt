package com.selderia.techne_summit.modules.session_speakers.data.retrofit.response

import androidx.annotation.Keep

import com.selderia.techne_summit.commons.data.network.models.SuccessMessageResponse
import com.selderia.techne_summit.modules.session_speakers.data.model.SpeakerDataModel

import json.JsonName

/**
 * Same "session_speaker" key as SessionSpeakerDetailsResponseModel, but it carries the lighter
 * SpeakerDataModel payload.
 */
@Keep
data class SessionSpeakerResponseModel(
    @JsonName(name = "session_speaker") val sessionSpeaker: SpeakerDataModel
) : SuccessMessageResponse()
