/*
 * Request body that serializes one email address under the "email" key.
 */
package com.selderia.techne_summit.modules.forgotpassword.data.retrofit.request

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class ForgotPasswordRequestModel(@Json(name = "email") val email: String)
