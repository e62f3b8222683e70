/*
 * Declares a Retrofit endpoint that suspends while it fetches AWS credentials with a GET request
 * to aws/credentials.
 */
package app.aws

import com.selderia.techne_summit.commons.data.retrofit.aws.response.AWSCredentialsResponseModel

import retrofit2.http.GET

interface AwsCredentialsApi {
    @GET("aws/credentials")
    suspend fun fetchAwsCredentials(): AWSCredentialsResponseModel
}
