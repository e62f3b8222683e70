/*
 * Holds one agenda entry decoded from JSON by a Moshi adapter generated at compile time; each
 * @Json name binds a snake_case key to a property, so agendable_id fills itemId and agendable_type
 * fills type.
 */
package com.selderia.techne_summit.modules.sessions_meetings.data.retrofit.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable and defaults to null, so an absent or null key decodes to null
 * instead of failing.
 */
@Keep
@JsonClass(generateAdapter = true)
data class UserAgendaItemDataModel(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "agendable_id")
    val itemId: Int? = null,
    @Json(name = "agendable_type")
    val type: String? = null,
    @Json(name = "event_start")
    val eventStart: String? = null,
    @Json(name = "has_ended")
    val hasEnded: Boolean? = null,
    @Json(name = "has_started")
    val hasStarted: Boolean? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "profile_pictures")
    val profilePictures: List<String?>? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "venue")
    val venue: String? = null,
    @Json(name = "event_subtype")
    val eventSubtype: String? = null,
    @Json(name = "event_subtype_id")
    val eventSubtypeId: Int? = null
)
