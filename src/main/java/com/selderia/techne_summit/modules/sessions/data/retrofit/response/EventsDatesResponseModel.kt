/*
 * Moshi reads the "dates" array into day models, and the base class carries the shared response
 * fields.
 */
package com.selderia.techne_summit.modules.sessions.data.retrofit.response

import androidx.annotation.Keep
import com.selderia.techne_summit.commons.data.network.models.SuccessMessageResponse
import com.selderia.techne_summit.modules.sessions.data.model.SessionDayDataModel
import com.squareup.moshi.Json

@Keep
data class EventsDatesResponseModel(
    @Json(name = "dates") val dates: List<SessionDayDataModel>
) : SuccessMessageResponse()
