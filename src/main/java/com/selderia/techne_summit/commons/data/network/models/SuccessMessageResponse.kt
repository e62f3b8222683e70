/*
 * Base response shape with an optional success flag and message, which serializes itself back to
 * JSON through Moshi when turned into a string.
 */
package com.selderia.techne_summit.commons.data.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

@Keep
open class SuccessMessageResponse(
    @field:Json(name = "success")var success: Boolean? = false,
    @field:Json(name = "message") var message: String? = ""
) {
    /**
     * A new Moshi instance and reflective adapter are built on every call; the adapter targets
     * SuccessMessageResponse, so fields that only a subclass declares are left out.
     */
    override fun toString(): String {
        val builder = Moshi.Builder()
        builder.add(KotlinJsonAdapterFactory())
        return builder.build().adapter(SuccessMessageResponse::class.java).toJson(this)
    }

    companion object
}
