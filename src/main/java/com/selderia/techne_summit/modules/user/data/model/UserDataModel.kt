package com.selderia.techne_summit.modules.user.data.model

import androidx.annotation.Keep
import com.selderia.techne_summit.modules.events.data.model.EventDataModel
import com.selderia.techne_summit.modules.ticket.data.model.TicketDataModel
import h9.i_2

@Keep
data class UserDataModel(
    @i_2(name = "id")
    val id: Int = 0,
    @i_2(name = "name")
    val name: String = "",
    @i_2(name = "email")
    val email: String,
    @i_2(name = "profile_picture")
    val image: String?,
    @i_2(name = "notifications_count")
    val notificationsCount: Int?,
    @i_2(name = "is_password_must_change")
    val isPasswordMustChange: Boolean?,
    @i_2(name = "auth_token")
    val authToken: String = "",
    @i_2(name = "ticket_pass")
    val ticketPass: String?,
    val hasUnReadNotifications: Boolean?,
    @i_2(name = "push_notifications")
    val pushNotificationsEnabled: Boolean?,
    @i_2(name = "title")
    val jobTitle: String?,
    @i_2(name = "about")
    val about: String?,
    @i_2(name = "interests")
    val interests: List<String>?,
    @i_2(name = "is_favored")
    val isAddedToFavourites: Boolean?,
    @i_2(name = "can_chat")
    val canChat: Boolean?,
    @i_2(name = "company_name")
    val companyName: String? = null,
    @i_2(name = "phone_number")
    val phoneNumber: String? = null,
    @i_2(name = "ticket")
    val ticket: TicketDataModel? = null,
    @i_2(name = "qr_code_image")
    val qrCodeImage: String?,
    @i_2(name = "is_checked_in")
    val hasCheckedIn: Boolean?,
    @i_2(name = "looking_for")
    val lookingFor: List<String>?,
    @i_2(name = "iam")
    val iAm: String?,
    @i_2(name = "industry")
    val industry: String?,
    @i_2(name = "is_registration_completed")
    val isRegistrationCompleted: Boolean?,
    @i_2(name = "default_event")
    val defaultEvent: EventDataModel?,
    @i_2(name = "can_meet")
    val canMeet: Boolean?,
    @i_2(name = "can_matchmake")
    val canMatch: Boolean?,
    @i_2(name = "is_matched")
    val isMatched: Boolean?,
    @i_2(name = "request_id")
    val meetingRequestId: Int?,
    @i_2(name = "matchmaking_status")
    val matchmakingStatus: String?,
    @i_2(name = "linkedin_link")
    val linkedInLink: String?,
    @i_2(name = "behance_link")
    val behanceLink: String?,
    @i_2(name = "facebook_link")
    val facebookLink: String?,
    @i_2(name = "instagram_link")
    val instagramLink: String?,
    @i_2(name = "x_link")
    val xLink: String?,
    @i_2(name = "recommendation_score")
    val recommendationScore: Double?
)
