/*
 * Moshi reads a nullable list of sessions from "event_sessions", and the SuccessMessageResponse
 * base supplies the shared fields.
 */
package com.selderia.techne_summit.modules.sessions.data.retrofit.response

import androidx.annotation.Keep
import com.selderia.techne_summit.commons.data.network.models.SuccessMessageResponse
import com.selderia.techne_summit.modules.sessions.data.model.SessionDataModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The adapter is generated at compile time, and a missing or null array leaves eventSessions null
 * rather than empty.
 */
@JsonClass(generateAdapter = true)
@Keep
data class SessionsListResponse(
    @Json(name = "event_sessions") val eventSessions: List<SessionDataModel>?
) : SuccessMessageResponse()
