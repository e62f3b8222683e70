/*
 * Holds one partner entry parsed by Moshi from JSON; the logo key fills image, and only id is
 * non-null.
 */
package com.selderia.techne_summit.modules.partners.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class PartnerDataModel(
    @Json(name = "id")
    val id: Int,
    @Json(name = "logo")
    val image: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "website")
    val website: String?,
    @Json(name = "rank")
    val rank: Int?
)
