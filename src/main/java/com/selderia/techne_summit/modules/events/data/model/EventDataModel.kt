package com.selderia.techne_summit.modules.events.data.model

import androidx.annotation.Keep
import h9.i_2

@Keep
data class EventDataModel(
    @i_2(name = "country")
    val country: String? = null,
    @i_2(name = "dimmed_image_url")
    val dimmedImageUrl: String? = null,
    @i_2(name = "dimmed_mini_image_url")
    val dimmedMiniImageUrl: String? = null,
    @i_2(name = "end_day")
    val endDay: String? = null,
    @i_2(name = "id")
    val id: Int? = null,
    @i_2(name = "is_accessible")
    val isAccessible: Boolean? = null,
    @i_2(name = "is_on_going")
    val isOnGoing: Boolean? = null,
    @i_2(name = "location")
    val location: String? = null,
    @i_2(name = "main_image_url")
    val mainImageUrl: String? = null,
    @i_2(name = "mini_image_url")
    val miniImageUrl: String? = null,
    @i_2(name = "name")
    val name: String? = null,
    @i_2(name = "start_day")
    val startDay: String? = null,
    @i_2(name = "tito_event_slug")
    val titoEventSlug: String? = null,
    @i_2(name = "date_range")
    val dateRange: String? = null,
    @i_2(name = "city_code")
    val cityCode: String? = null,
    @i_2(name = "short_name")
    val shortName: String? = null,
    @i_2(name = "website_url")
    val websiteUrl: String? = null,
    @i_2(name = "ticket_status")
    val ticketStatus: String? = null,
    @i_2(name = "ticket_link")
    val ticketLink: String? = null,
)
