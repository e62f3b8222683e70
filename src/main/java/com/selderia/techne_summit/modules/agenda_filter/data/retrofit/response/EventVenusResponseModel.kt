/*
 * Moshi maps the "venues" JSON array to a list of VenueDataModel, and the fields inherited from
 * SuccessMessageResponse are added alongside it.
 */
package com.selderia.techne_summit.modules.agenda_filter.data.retrofit.response

import androidx.annotation.Keep
import com.selderia.techne_summit.commons.data.network.models.SuccessMessageResponse
import com.selderia.techne_summit.modules.agenda_filter.data.model.VenueDataModel
import com.squareup.moshi.Json

@Keep
data class EventVenusResponseModel(
    @Json(name = "venues")
    val venues: List<VenueDataModel>
) : SuccessMessageResponse()
