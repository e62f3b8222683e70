package com.selderia.techne_summit.commons.data.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import h9.A_2

/**
 * Base for API responses; success defaults to false and message to an empty string.
 */
@Keep
open class SuccessMessageResponse(
    @field:Json(name = "success")var success: Boolean? = false,
    @field:Json(name = "message") var message: String? = ""
) {
    override fun toString(): String {
        val builder = E7.a_2(1)
        builder.c(h9.a_2(6))
        return A_2(builder).a(SuccessMessageResponse::class.java).e(this)
    }

    companion object
}
