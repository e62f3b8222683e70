/*
 * Wraps a single user record decoded from the JSON user field. It extends the shared
 * SuccessMessageResponse type, so the response structure is fixed here.
 */
package com.selderia.techne_summit.modules.user.data.retrofit.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.selderia.techne_summit.commons.data.network.models.SuccessMessageResponse
import com.selderia.techne_summit.modules.user.data.model.UserDataModel

@Keep
data class UserResponseModel(
    @Json(name = "user")
    val user: UserDataModel
) : SuccessMessageResponse()
