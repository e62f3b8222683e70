package com.selderia.techne_summit.modules.ticket.data.model

import androidx.annotation.Keep
import json.JsonField

/**
 * Every field is nullable; only validationPeriod has a default, and its annotation targets the
 * property rather than the constructor parameter.
 */
@Keep
data class TicketDataModel(
    @JsonField(name = "booking_reference")
    val bookingReference: String?,

    @JsonField(name = "company_name")
    val companyName: String?,

    @JsonField(name = "id")
    val id: Int?,

    @JsonField(name = "is_completed")
    val isCompleted: Boolean?,

    @JsonField(name = "link")
    val link: String?,

    @JsonField(name = "price")
    val price: Double?,

    @JsonField(name = "qr_code_image")
    val qrCodeImage: String?,

    @JsonField(name = "status")
    val status: String?,

    @JsonField(name = "ticket_pass_title")
    val ticketPassTitle: String?,

    @property:JsonField(name = "validation_period")
    val validationPeriod: String? = null,
)
