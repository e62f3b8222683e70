package com.selderia.techne_summit.modules.messages.data.retrofit.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The reply to initiate_chat: the id of the chat thread with the user. */
@JsonClass(generateAdapter = true)
@Keep
data class InitiateThreadResponse(@Json(name = "thread_id") val threadId: String?)
