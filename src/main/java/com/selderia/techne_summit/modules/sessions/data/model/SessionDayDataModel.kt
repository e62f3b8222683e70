/*
 * Moshi model for one session day: optional id, display-ready date text and raw date.
 */
package com.selderia.techne_summit.modules.sessions.data.model

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class SessionDayDataModel(
    val id: Int?,
    @Json(name = "displayed_date") val displayedDate: String,
    @Json(name = "date") val date: String
)
