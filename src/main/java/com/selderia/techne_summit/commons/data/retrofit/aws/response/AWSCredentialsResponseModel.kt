/*
 * Carries AWS credentials under the JSON result field and inherits the success and message fields
 * from SuccessMessageResponse.
 */
package com.selderia.techne_summit.commons.data.retrofit.aws.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.selderia.techne_summit.commons.data.models.aws.AWSCredentialsDataModel
import com.selderia.techne_summit.commons.data.network.models.SuccessMessageResponse

/**
 * Because credentials is non-null, a response without a result field fails to parse instead of
 * yielding null.
 */
@Keep
data class AWSCredentialsResponseModel(
    @Json(name ="result")val credentials: AWSCredentialsDataModel
) : SuccessMessageResponse()
