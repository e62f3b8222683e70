/*
 * Wraps the sponsors list from the server on top of the fields inherited from
 * SuccessMessageResponse; the list is nullable, so callers must handle its absence.
 */
package com.selderia.techne_summit.modules.sponsors.data.retrofit.response

import androidx.annotation.Keep
import com.selderia.techne_summit.commons.data.network.models.SuccessMessageResponse
import com.selderia.techne_summit.modules.sponsors.data.model.SponsorDataModel
import com.squareup.moshi.Json

@Keep
class SponsorsListResponse(
    @Json(name = "sponsors")
    val sponsors: List<SponsorDataModel>?
) : SuccessMessageResponse()
