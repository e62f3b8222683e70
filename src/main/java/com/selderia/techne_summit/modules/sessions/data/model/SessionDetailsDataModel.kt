package com.selderia.techne_summit.modules.sessions.data.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.selderia.techne_summit.modules.session_speakers.data.model.SpeakerDataModel

import json.JsonName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SessionDetailsDataModel(
    @property:JsonName(name = "session_speakers")
    var speakers: List<SpeakerDataModel>? = null
) : SessionDataModel(), Parcelable
