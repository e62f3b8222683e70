/*
 * Moshi reads one detailed session and its own success flag, without extending
 * SuccessMessageResponse.
 */
package com.selderia.techne_summit.modules.sessions.data.retrofit.response

import androidx.annotation.Keep
import com.selderia.techne_summit.modules.sessions.data.model.SessionDetailsDataModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true has Moshi build this class's adapter at compile time, and both fields are
 * nullable.
 */
@JsonClass(generateAdapter = true)
@Keep
data class SessionDetailsResponse(
    @property:Json(name = "event_session") val eventSession: SessionDetailsDataModel?,
    @property:Json(name = "success") val success: Boolean?
)
