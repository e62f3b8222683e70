/*
 * Request body carrying one non-null id, serialized by a Moshi-generated adapter under
 * meeting_rejection_reason_id.
 */
package com.selderia.techne_summit.modules.request_details.data.retrofit.request

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class RejectMeetingRequestModel (
    @Json(name = "meeting_rejection_reason_id")
    val id: Int

)
