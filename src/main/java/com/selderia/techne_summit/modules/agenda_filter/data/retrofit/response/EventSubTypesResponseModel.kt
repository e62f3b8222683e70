/*
 * Moshi maps the "event_subtypes" JSON array to a list of session types, and the fields inherited
 * from SuccessMessageResponse are added alongside it.
 */
package com.selderia.techne_summit.modules.agenda_filter.data.retrofit.response

import androidx.annotation.Keep
import com.selderia.techne_summit.commons.data.network.models.SuccessMessageResponse
import com.selderia.techne_summit.modules.sessions.data.model.SessionTypeDataModel
import com.squareup.moshi.Json

@Keep
data class EventSubTypesResponseModel(
    @Json(name = "event_subtypes")
    val eventSubTypes: List<SessionTypeDataModel>
) : SuccessMessageResponse()
