/*
 * Wraps the user_agenda_items array of a response body; the list itself and each of its elements
 * may be null.
 */
package com.selderia.techne_summit.modules.sessions_meetings.data.retrofit.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class UserAgendaResponse(
    @Json(name = "user_agenda_items")
    val userAgendaItemDataModels: List<UserAgendaItemDataModel?>? = null
)
