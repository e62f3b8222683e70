/*
 * Decoded reply carrying an email, a link, a registration-completed flag and a user record.
 */
package com.selderia.techne_summit.modules.welcome.data.retrofit.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.selderia.techne_summit.commons.data.network.models.SuccessMessageResponse
import com.selderia.techne_summit.modules.user.data.model.UserDataModel

/**
 * Every field is nullable, so any may be absent. A missing isRegistrationCompleted is null, not
 * false, and user must be null-checked before use.
 */
@Keep
data class TelraRaIdResponse(
    @Json(name = "email")
    val email: String?,
    @Json(name = "link")
    val link: String?,
    @Json(name = "is_registration_completed")
    val isRegistrationCompleted: Boolean?,
    @Json(name = "user")
    val user: UserDataModel?
): SuccessMessageResponse()
