/*
 * Request body sending the current password as old_password and the new one as password.
 */
package com.selderia.techne_summit.modules.passwords.data.retrofit.request

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class ChangePasswordRequestModel(
    @Json(name = "old_password")
    val oldPassword: String,
    @Json(name = "password")
    val password: String
)
