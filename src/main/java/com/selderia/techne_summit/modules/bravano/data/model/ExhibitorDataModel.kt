package com.selderia.techne_summit.modules.bravano.data.model

import androidx.annotation.Keep

/**
 * This class is open so ExhibitorDetailsDataModel can extend it. Every parameter has a default,
 * which gives the no-argument constructor that the subclass calls. The id defaults to 0 and every
 * other field defaults to null.
 */
@Keep
open class ExhibitorDataModel(
    @property:h9.i_2(name = "id")
    var id: Int? = 0,
    @property:h9.i_2(name = "exhibitor_id")
    var exhibitorId: String? = null,
    @property:h9.i_2(name = "headline")
    var headline: String? = null,
    @property:h9.i_2(name = "company_name")
    var companyName: String? = null,
    @property:h9.i_2(name = "logo")
    var logo: String? = null,
    @property:h9.i_2(name = "is_favored")
    var isFavored: Boolean? = null,
    @property:h9.i_2(name = "exhibitor_type")
    var exhibitorType: String? = null,
    @property:h9.i_2(name = "can_chat")
    var canChat: Boolean? = null,
    @property:h9.i_2(name = "industry")
    var industry: String? = null,
    @h9.i_2(name = "can_meet")
    val canMeet: Boolean? = null,
    @h9.i_2(name = "can_matchmake")
    val canMatch: Boolean? = null,
    @h9.i_2(name = "is_matched")
    val isMatched: Boolean? = null,
    @h9.i_2(name = "request_id")
    val meetingRequestId: Int? = null,
    @h9.i_2(name = "ticket_pass")
    val ticketPass: String? = null,
    @h9.i_2(name = "recommendation_score")
    val recommendationScore: Double? = null

)
