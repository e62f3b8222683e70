package com.selderia.techne_summit.modules.events.data.retrofit.response

import androidx.annotation.Keep

import com.selderia.techne_summit.commons.data.network.models.SuccessMessageResponse
import com.selderia.techne_summit.modules.events.data.model.EventDataModel

@Keep
class EventsListResponse(
    @h9.i_2(name = "major_events")
    val events: List<EventDataModel>
) : SuccessMessageResponse()
