/*
 * Holds one event record decoded by Moshi from JSON: each @Json name maps a snake_case key to a
 * property, and every property is nullable and defaults to null, so a key that is absent leaves
 * that field null instead of failing the parse.
 */
package com.selderia.techne_summit.modules.events.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class EventDataModel(
    @Json(name = "country")
    val country: String? = null,
    @Json(name = "dimmed_image_url")
    val dimmedImageUrl: String? = null,
    @Json(name = "dimmed_mini_image_url")
    val dimmedMiniImageUrl: String? = null,
    @Json(name = "end_day")
    val endDay: String? = null,
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "is_accessible")
    val isAccessible: Boolean? = null,
    @Json(name = "is_on_going")
    val isOnGoing: Boolean? = null,
    @Json(name = "location")
    val location: String? = null,
    @Json(name = "main_image_url")
    val mainImageUrl: String? = null,
    @Json(name = "mini_image_url")
    val miniImageUrl: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "start_day")
    val startDay: String? = null,
    @Json(name = "tito_event_slug")
    val titoEventSlug: String? = null,
    @Json(name = "date_range")
    val dateRange: String? = null,
    @Json(name = "city_code")
    val cityCode: String? = null,
    @Json(name = "short_name")
    val shortName: String? = null,
    @Json(name = "website_url")
    val websiteUrl: String? = null,
    @Json(name = "ticket_status")
    val ticketStatus: String? = null,
    @Json(name = "ticket_link")
    val ticketLink: String? = null,
)
