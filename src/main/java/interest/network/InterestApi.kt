/*
 * Declares the interest-request endpoints for Retrofit as suspend functions, with each path
 * resolved against the Retrofit base URL. Two calls return parsed response bodies. Respond, skip
 * and unskip return Unit, so their response bodies are ignored.
 */
package interest.network

import com.selderia.techne_summit.modules.show_interest.data.retrofit.request.OngoingInterestRequestModel
import com.selderia.techne_summit.modules.show_interest.data.retrofit.request.ResponseToInterestRequestModel
import com.selderia.techne_summit.modules.show_interest.data.retrofit.request.SkippedUserRequestModel
import com.selderia.techne_summit.modules.show_interest.data.retrofit.response.IncomingInterestRequestsResponse
import com.selderia.techne_summit.modules.show_interest.data.retrofit.response.SendInterestResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

interface InterestApi {
    /**
     * Retrofit leaves out a query parameter whose value is null, so passing null for page or
     * itemsPerPage sends only status.
     */
    @GET("interest_requests")
    suspend fun getInterestRequests(
        @Query("status") status: String,
        @Query("page") page: Int?,
        @Query("items") itemsPerPage: Int?
    ): IncomingInterestRequestsResponse

    @PATCH("interest_requests/respond")
    suspend fun respondToInterestRequest(
        @Body interestRequest: ResponseToInterestRequestModel
    )

    @POST("interest_requests/create_or_accept")
    suspend fun createOrAcceptInterest(
        @Body interestRequest: OngoingInterestRequestModel
    ): SendInterestResponse

    @POST("skipped_users")
    suspend fun skipUser(
        @Body skippedUSer: SkippedUserRequestModel
    )

    /**
     * This call sends no body and carries only its path.
     */
    @POST("skipped_users/unskip_all_users")
    suspend fun unskipAllUsers()
}
