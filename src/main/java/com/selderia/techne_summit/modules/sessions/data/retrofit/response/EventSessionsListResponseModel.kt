/*
 * Moshi reads sessions grouped under string keys from the "event_sessions" object, and the base
 * class supplies the shared response fields.
 */
package com.selderia.techne_summit.modules.sessions.data.retrofit.response

import androidx.annotation.Keep
import com.selderia.techne_summit.commons.data.network.models.SuccessMessageResponse
import com.selderia.techne_summit.modules.sessions.data.model.SessionDataModel
import com.squareup.moshi.Json

/**
 * Each map key holds its own list of sessions, and the map is non-null in Kotlin.
 */
@Keep
data class EventSessionsListResponseModel(
    @Json(name = "event_sessions") val eventSessions: Map<String, List<SessionDataModel>>
) : SuccessMessageResponse()
