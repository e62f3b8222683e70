/*
 * Retrofit interface with a suspending GET on users, filtered by is_investor and paged through the
 * page and items query parameters.
 */
package investors.network

import com.selderia.techne_summit.modules.investors.data.retrofit.response.InvestorsResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface InvestorsApi {
    @GET("users")
    suspend fun fetchInvestors(
        @Query("is_investor") isInvestor: Boolean,
        @Query("page") page: Int,
        @Query("items") perPage: Int
    ): InvestorsResponse
}
