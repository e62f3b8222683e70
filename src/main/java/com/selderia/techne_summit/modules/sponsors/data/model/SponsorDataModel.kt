/*
 * Moshi maps one sponsor JSON object onto this class; id is the only non-null field, and the JSON
 * key "logo" fills the image property.
 */
package com.selderia.techne_summit.modules.sponsors.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class SponsorDataModel(
    @Json(name = "id")
    val id: Int,

    @Json(name = "logo")
    val image: String?,

    @Json(name = "title")
    val title: String?,

    @Json(name = "website")
    val website: String?,

    @Json(name = "rank")
    val rank: Int?,
)
