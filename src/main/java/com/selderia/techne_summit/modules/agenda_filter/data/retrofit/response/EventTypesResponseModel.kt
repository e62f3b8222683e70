/*
 * Moshi maps the "event_types" JSON array to a list of TrackDataModel, on top of the
 * SuccessMessageResponse fields, and @Keep preserves the class during code shrinking.
 */
package com.selderia.techne_summit.modules.agenda_filter.data.retrofit.response

import androidx.annotation.Keep
import com.selderia.techne_summit.commons.data.network.models.SuccessMessageResponse
import com.selderia.techne_summit.modules.agenda_filter.data.model.TrackDataModel
import com.squareup.moshi.Json

@Keep
data class EventTypesResponseModel(
    @Json(name = "event_types")
    val eventTypes: List<TrackDataModel>
) : SuccessMessageResponse()
