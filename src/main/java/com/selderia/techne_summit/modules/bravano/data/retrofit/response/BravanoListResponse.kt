package com.selderia.techne_summit.modules.bravano.data.retrofit.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.selderia.techne_summit.commons.data.network.models.SuccessMessageResponse
import com.selderia.techne_summit.modules.bravano.data.model.ExhibitorDataModel

/**
 * The list is nullable: a missing "bravano" key gives null, not an empty list.
 */
@Keep
class BravanoListResponse(@Json(name = "bravano") val bravano: List<ExhibitorDataModel>?) : SuccessMessageResponse()
