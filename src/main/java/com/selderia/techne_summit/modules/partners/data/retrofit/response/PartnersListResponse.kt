/*
 * Wraps a JSON response whose partners array parses into PartnerDataModel items, beside the
 * inherited SuccessMessageResponse fields; the list may be null.
 */
package com.selderia.techne_summit.modules.partners.data.retrofit.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.selderia.techne_summit.commons.data.network.models.SuccessMessageResponse
import com.selderia.techne_summit.modules.partners.data.model.PartnerDataModel

@Keep
class PartnersListResponse(
    @Json(name = "partners")
    val partners: List<PartnerDataModel>?
) : SuccessMessageResponse()
