/*
 * Holds one ticket as Moshi reads it from JSON, and every property is nullable, so callers must
 * handle null for each field. validationPeriod alone uses the @property: target, which puts the
 * annotation on the property rather than on the constructor parameter. It also has a default of
 * null.
 */
package com.selderia.techne_summit.modules.ticket.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class TicketDataModel(
    @Json(name = "booking_reference")
    val bookingReference: String?,

    @Json(name = "company_name")
    val companyName: String?,

    @Json(name = "id")
    val id: Int?,

    @Json(name = "is_completed")
    val isCompleted: Boolean?,

    @Json(name = "link")
    val link: String?,

    @Json(name = "price")
    val price: Double?,

    @Json(name = "qr_code_image")
    val qrCodeImage: String?,

    @Json(name = "status")
    val status: String?,

    @Json(name = "ticket_pass_title")
    val ticketPassTitle: String?,

    @property:Json(name = "validation_period")
    val validationPeriod: String? = null,
)
