/*
 * Extends the speaker profile with the speaker's sessions, meeting and matchmaking flags, industry
 * and what they are looking for. Each field comes from its own JSON key.
 */
package com.selderia.techne_summit.modules.session_speakers.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.selderia.techne_summit.modules.sessions.data.model.SessionDataModel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@JsonClass(generateAdapter = true)
@Parcelize
@Keep
class SpeakerDetailsDataModel(
    @Json(name = "sessions")
    var sessions: List<@RawValue SessionDataModel>?,
    @Json(name = "can_meet")
    var canMeet: Boolean? = null,
    @Json(name = "can_matchmake")
    var canMatch: Boolean? = null,
    @Json(name = "is_matched")
    var isMatched: Boolean? = null,
    @Json(name = "matchmaking_status")
    var matchmakingStatus: String? = null,
    @Json(name = "linked_user_id")
    var linkedUserId: Int? = null,
    @Json(name = "industry")
    var industry: String? = null,
    @Json(name = "looking_for")
    var lookingFor: List<String>?
) : SpeakerDataModel(), Parcelable
