/*
 * Open response type holding success, message and link values whose toString renders the object as
 * JSON instead of the data-class style text.
 */
package com.selderia.techne_summit.modules.welcome.presentation.custom_exception

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

@Keep
open class WelcomeSuccessMessageResponse(
    @field:Json(name = "success")
    var success: Boolean? = false,
    @field:Json(name = "message")
    var message: String? = "",
    @field:Json(name = "link")
    var link: String? = "",
) {
    // Serializes this object to JSON
    override fun toString(): String {
        // A new Moshi and adapter are built on every call. The adapter targets this base class, so
        // extra properties of a subclass are not written.
        return Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(WelcomeSuccessMessageResponse::class.java)
            .toJson(this)
    }

    companion object
}
