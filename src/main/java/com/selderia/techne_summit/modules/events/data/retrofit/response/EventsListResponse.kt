/*
 * Wraps an events list, reading the events from the major_events key on top of whatever
 * SuccessMessageResponse declares.
 */
package com.selderia.techne_summit.modules.events.data.retrofit.response

import androidx.annotation.Keep
import com.squareup.moshi.Json

import com.selderia.techne_summit.commons.data.network.models.SuccessMessageResponse
import com.selderia.techne_summit.modules.events.data.model.EventDataModel

@Keep
class EventsListResponse(
    @Json(name = "major_events")
    val events: List<EventDataModel>
) : SuccessMessageResponse()
