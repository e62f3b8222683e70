/*
 * Holds an access key pair that Moshi reads from the access_key and secret_access_key JSON fields.
 */
package com.selderia.techne_summit.commons.data.models.aws

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class AWSCredentialsDataModel(
    @Json(name = "access_key") val accessKey: String,
    @Json(name = "secret_access_key") val secretAccessKey: String
)
