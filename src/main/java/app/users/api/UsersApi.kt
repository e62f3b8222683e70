/*
 * Declares the Retrofit GET users call, which sends page and items per page, and sends is_matched
 * only when it is non-null.
 */
package app.users.api

import com.selderia.techne_summit.modules.networks.data.retrofit.response.UsersListResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface UsersApi {

    @GET("users")
    suspend fun getUsers(
        @Query("page") page: Int,
        @Query("items") perPage: Int,
        @Query("is_matched") isMatched: Boolean? = null
    ): UsersListResponse
}
