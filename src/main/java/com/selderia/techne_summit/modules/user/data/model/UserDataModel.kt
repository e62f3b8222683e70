/*
 * Maps one user record from JSON to Kotlin through Moshi, with each @Json name mapping a
 * snake_case key to a property and nested ticket and default-event objects parsed by their own
 * models. It carries profile, notification, matchmaking, check-in and social-link data in one
 * immutable value. Almost every field is nullable, so a key missing from a response leaves that
 * property null instead of failing the parse.
 */
package com.selderia.techne_summit.modules.user.data.model

import androidx.annotation.Keep
import com.selderia.techne_summit.modules.events.data.model.EventDataModel
import com.selderia.techne_summit.modules.ticket.data.model.TicketDataModel
import com.squareup.moshi.Json

@Keep
data class UserDataModel(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "name")
    val name: String = "",
    @Json(name = "email")
    val email: String,
    @Json(name = "profile_picture")
    val image: String?,
    @Json(name = "notifications_count")
    val notificationsCount: Int?,
    @Json(name = "is_password_must_change")
    val isPasswordMustChange: Boolean?,
    @Json(name = "auth_token")
    val authToken: String = "",
    @Json(name = "ticket_pass")
    val ticketPass: String?,
    val hasUnReadNotifications: Boolean?,
    @Json(name = "push_notifications")
    val pushNotificationsEnabled: Boolean?,
    @Json(name = "title")
    val jobTitle: String?,
    @Json(name = "about")
    val about: String?,
    @Json(name = "interests")
    val interests: List<String>?,
    @Json(name = "is_favored")
    val isAddedToFavourites: Boolean?,
    @Json(name = "can_chat")
    val canChat: Boolean?,
    @Json(name = "company_name")
    val companyName: String? = null,
    @Json(name = "phone_number")
    val phoneNumber: String? = null,
    @Json(name = "ticket")
    val ticket: TicketDataModel? = null,
    @Json(name = "qr_code_image")
    val qrCodeImage: String?,
    @Json(name = "is_checked_in")
    val hasCheckedIn: Boolean?,
    @Json(name = "looking_for")
    val lookingFor: List<String>?,
    @Json(name = "iam")
    val iAm: String?,
    @Json(name = "industry")
    val industry: String?,
    @Json(name = "is_registration_completed")
    val isRegistrationCompleted: Boolean?,
    @Json(name = "default_event")
    val defaultEvent: EventDataModel?,
    @Json(name = "can_meet")
    val canMeet: Boolean?,
    @Json(name = "can_matchmake")
    val canMatch: Boolean?,
    @Json(name = "is_matched")
    val isMatched: Boolean?,
    @Json(name = "request_id")
    val meetingRequestId: Int?,
    @Json(name = "matchmaking_status")
    val matchmakingStatus: String?,
    @Json(name = "linkedin_link")
    val linkedInLink: String?,
    @Json(name = "behance_link")
    val behanceLink: String?,
    @Json(name = "facebook_link")
    val facebookLink: String?,
    @Json(name = "instagram_link")
    val instagramLink: String?,
    @Json(name = "x_link")
    val xLink: String?,
    @Json(name = "recommendation_score")
    val recommendationScore: Double?
)
