package com.selderia.techne_summit.modules.sessions.data.retrofit.response

import androidx.annotation.Keep
import com.selderia.techne_summit.modules.sessions.data.model.SessionDetailsDataModel
import h9.i_2
import h9.m_2

/**
 * Declares its own nullable success instead of extending SuccessMessageResponse; property: places
 * the annotations on the properties, not the constructor parameters.
 */
@m_2(generateAdapter = true)
@Keep
data class SessionDetailsResponse(
    @property:i_2(name = "event_session") val eventSession: SessionDetailsDataModel?,
    @property:i_2(name = "success") val success: Boolean?
)
