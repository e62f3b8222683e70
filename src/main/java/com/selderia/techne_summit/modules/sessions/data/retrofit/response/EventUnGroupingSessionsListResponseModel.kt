/*
 * Moshi reads the same "event_sessions" key as the grouped model, but here it is a flat list of
 * sessions.
 */
package com.selderia.techne_summit.modules.sessions.data.retrofit.response

import androidx.annotation.Keep
import com.selderia.techne_summit.commons.data.network.models.SuccessMessageResponse
import com.selderia.techne_summit.modules.sessions.data.model.SessionDataModel
import com.squareup.moshi.Json

/**
 * Pick this class or the grouped one according to whether the body sends an array or an object.
 */
@Keep
data class EventUnGroupingSessionsListResponseModel(
    @Json(name = "event_sessions") val eventSessions: List<SessionDataModel>
) : SuccessMessageResponse()
