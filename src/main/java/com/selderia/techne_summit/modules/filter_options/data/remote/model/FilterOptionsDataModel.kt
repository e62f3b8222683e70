/*
 * Moshi model for one filter option, holding its id, title, filter type and three server paths,
 * named list, favorite and show.
 */
package com.selderia.techne_summit.modules.filter_options.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FilterOptionsDataModel(
    @Json(name = "id") val id: Int?,
    @Json(name = "title") val title: String?,
    @Json(name = "filter_type") val filterType: String?,
    @Json(name = "list_path") val listPath: String?,
    @Json(name = "favorite_path") val favoritePath: String?,
    @Json(name = "show_path") val showPath: String?,
    val exhibitorType: String?
)
