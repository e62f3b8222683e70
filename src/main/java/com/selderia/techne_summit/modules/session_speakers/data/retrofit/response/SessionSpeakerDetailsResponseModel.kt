package com.selderia.techne_summit.modules.session_speakers.data.retrofit.response

import androidx.annotation.Keep

import com.selderia.techne_summit.commons.data.network.models.SuccessMessageResponse
import com.selderia.techne_summit.modules.session_speakers.data.model.SpeakerDetailsDataModel

import json.JsonName

@Keep
data class SessionSpeakerDetailsResponseModel(
    @JsonName(name = "session_speaker") val sessionSpeaker: SpeakerDetailsDataModel
) : SuccessMessageResponse()
