/*
 * Moshi response that reads the list of filter options from the "filter_options" key, on top of
 * the shared success-message fields.
 */
package com.selderia.techne_summit.modules.filter_options.data.remote.retrofit.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.selderia.techne_summit.commons.data.network.models.SuccessMessageResponse
import com.selderia.techne_summit.modules.filter_options.data.remote.model.FilterOptionsDataModel

/**
 * A missing "filter_options" key gives null rather than an empty list.
 */
@Keep
@JsonClass(generateAdapter = true)
data class FilterOptionsResponse(
    @Json(name = "filter_options") val filterOptions: List<FilterOptionsDataModel>?
) : SuccessMessageResponse()
