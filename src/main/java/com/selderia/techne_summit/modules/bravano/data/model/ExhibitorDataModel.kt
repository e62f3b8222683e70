/*
 * Describes one exhibitor as the JSON payload carries it, binding each property to a snake_case
 * key through Moshi's Json annotation. Every field is nullable and has a default, so an absent key
 * leaves id at 0 and every other field at null.
 */
package com.selderia.techne_summit.modules.bravano.data.model

import com.squareup.moshi.Json
import androidx.annotation.Keep

/**
 * The class is open so the details model can inherit these fields. Because every parameter has a
 * default, a subclass can call the no-argument constructor.
 */
@Keep
open class ExhibitorDataModel(
    @property:Json(name = "id")
    var id: Int? = 0,
    @property:Json(name = "exhibitor_id")
    var exhibitorId: String? = null,
    @property:Json(name = "headline")
    var headline: String? = null,
    @property:Json(name = "company_name")
    var companyName: String? = null,
    @property:Json(name = "logo")
    var logo: String? = null,
    @property:Json(name = "is_favored")
    var isFavored: Boolean? = null,
    @property:Json(name = "exhibitor_type")
    var exhibitorType: String? = null,
    @property:Json(name = "can_chat")
    var canChat: Boolean? = null,
    @property:Json(name = "industry")
    var industry: String? = null,
    @Json(name = "can_meet")
    val canMeet: Boolean? = null,
    @Json(name = "can_matchmake")
    val canMatch: Boolean? = null,
    @Json(name = "is_matched")
    val isMatched: Boolean? = null,
    @Json(name = "request_id")
    val meetingRequestId: Int? = null,
    @Json(name = "ticket_pass")
    val ticketPass: String? = null,
    @Json(name = "recommendation_score")
    val recommendationScore: Double? = null

)
