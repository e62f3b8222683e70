/*
 * Retrofit interface for the favorites endpoints. It has three paged GET lists, for users, session
 * speakers and bravano exhibitors. It also has three POST toggles that put an item id in the path
 * and return a response model for that item. Each list takes page and items for paging plus an
 * optional name filter. Retrofit leaves a query parameter out of the URL when its value is null,
 * so a null name is simply not sent.
 */
package favorites.api

import com.selderia.techne_summit.modules.bravano.data.retrofit.response.ExhibitorResponseModel
import com.selderia.techne_summit.modules.bravano.data.retrofit.response.BravanoListResponse
import com.selderia.techne_summit.modules.networks.data.retrofit.response.UsersListResponse
import com.selderia.techne_summit.modules.session_speakers.data.retrofit.response.SessionSpeakerResponseModel
import com.selderia.techne_summit.modules.session_speakers.data.retrofit.response.SessionSpeakersListResponse
import com.selderia.techne_summit.modules.user.data.retrofit.response.UserResponseModel

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FavoritesApi {
    /**
     * filterOptionId is a non-null Int, so filter_option_id is sent on every call, unlike name.
     */
    @GET("users/favorites")
    suspend fun getFavoriteUsers(
        @Query("filter_option_id") filterOptionId: Int,
        @Query("page") page: Int,
        @Query("items") perPage: Int,
        @Query("name") name: String?
    ): UsersListResponse

    /**
     * The three toggles differ only in path prefix and response type. Each puts the id into the
     * {id} segment.
     */
    @POST("users/{id}/toggle_favorite")
    suspend fun toggleUserFavorite(@Path("id") id: Int): UserResponseModel

    @POST("bravano/{id}/toggle_favorite")
    suspend fun toggleExhibitorFavorite(@Path("id") id: Int): ExhibitorResponseModel

    @POST("session_speakers/{id}/toggle_favorite")
    suspend fun toggleSessionSpeakerFavorite(@Path("id") id: Int): SessionSpeakerResponseModel

    @GET("session_speakers/favorites")
    suspend fun getFavoriteSessionSpeakers(
        @Query("page") page: Int,
        @Query("items") perPage: Int,
        @Query("name") name: String?
    ): SessionSpeakersListResponse

    /**
     * exhibitorType and companyName (sent as name) are left out when null.
     */
    @GET("bravano/favorites")
    suspend fun getFavoriteBravano(
        @Query("exhibitor_type") exhibitorType: String?,
        @Query("page") page: Int,
        @Query("items") perPage: Int,
        @Query("name") companyName: String?
    ): BravanoListResponse
}
