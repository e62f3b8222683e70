/*
 * Moshi reads a single, possibly absent session from the "event_session" key, alongside whatever
 * fields the SuccessMessageResponse base declares.
 */
package com.selderia.techne_summit.modules.sessions.data.retrofit.response

import androidx.annotation.Keep
import com.selderia.techne_summit.commons.data.network.models.SuccessMessageResponse
import com.selderia.techne_summit.modules.sessions.data.model.SessionDataModel
import com.squareup.moshi.Json

/**
 * The eventSession field is nullable, so a missing or null key yields null rather than a session.
 */
@Keep
data class AddToCalenderResponseModel(
    @Json(name = "event_session") val eventSession: SessionDataModel?
) : SuccessMessageResponse()
