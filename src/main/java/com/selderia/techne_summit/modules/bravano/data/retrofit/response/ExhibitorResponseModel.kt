/*
 * Moshi response body that reads one exhibitor's details from the "exhibitor" key, on top of the
 * shared success-message fields.
 */
package com.selderia.techne_summit.modules.bravano.data.retrofit.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.selderia.techne_summit.commons.data.network.models.SuccessMessageResponse
import com.selderia.techne_summit.modules.bravano.data.model.ExhibitorDetailsDataModel

@Keep
data class ExhibitorResponseModel(
    @Json(name = "exhibitor") val exhibitor: ExhibitorDetailsDataModel
) : SuccessMessageResponse()
