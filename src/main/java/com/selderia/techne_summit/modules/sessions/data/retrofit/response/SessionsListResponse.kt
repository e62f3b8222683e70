package com.selderia.techne_summit.modules.sessions.data.retrofit.response

import androidx.annotation.Keep
import com.selderia.techne_summit.commons.data.network.models.SuccessMessageResponse
import com.selderia.techne_summit.modules.sessions.data.model.SessionDataModel
import h9.i_2
import h9.m_2

/**
 * Unlike the ungrouped model, this list is nullable.
 */
@m_2(generateAdapter = true)
@Keep
data class SessionsListResponse(
    @i_2(name = "event_sessions") val eventSessions: List<SessionDataModel>?
) : SuccessMessageResponse()
