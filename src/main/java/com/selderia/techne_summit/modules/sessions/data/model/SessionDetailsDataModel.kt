/*
 * Parcelable session model that adds the session's speakers to SessionDataModel, so it can be
 * passed between Android components.
 */
package com.selderia.techne_summit.modules.sessions.data.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.selderia.techne_summit.modules.session_speakers.data.model.SpeakerDataModel

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SessionDetailsDataModel(
    @property:Json(name = "session_speakers")
    var speakers: List<SpeakerDataModel>? = null
) : SessionDataModel(), Parcelable
