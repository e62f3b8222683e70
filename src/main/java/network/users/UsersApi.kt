package network.users

import com.selderia.techne_summit.modules.networks.data.retrofit.response.UsersListResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The member lists. Parameters keep the names the repository passes them by; the query keys say
 * what each one is. A null value leaves its key out.
 */
interface UsersApi {
    /** A page of members of a directory filter, optionally searched by name. */
    @GET("users")
    suspend fun getUsers(
        @Query("filter_option_id") page: Int,
        @Query("page") perPage: Int,
        @Query("items") query: Int,
        @Query("name") excludedIds: String?,
        @Query("month") month: String?,
    ): UsersListResponse

    /** A page of the members suggested to the user (matchmaking); refresh asks for new suggestions. */
    @GET("users/recommendations")
    suspend fun getRecommendedUsers(
        @Query("filter_option_id") categoryId: Int?,
        @Query("page") page: Int,
        @Query("items") perPage: Int,
        @Query("refresh") calendarId: Boolean,
    ): UsersListResponse
}
