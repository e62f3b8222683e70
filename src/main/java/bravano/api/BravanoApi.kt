/*
 * Retrofit endpoints for Bravano data: paged recommendations, one exhibitor fetched by id, and a
 * paged name search. Page and items go out as query parameters, and the id goes into the path.
 */
package bravano.api

import com.selderia.techne_summit.modules.bravano.data.retrofit.response.ExhibitorResponseModel
import com.selderia.techne_summit.modules.bravano.data.retrofit.response.BravanoListResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface BravanoApi {
    @GET("bravano/recommendations")
    suspend fun getRecommendedBravano(
        @Query("page") page: Int,
        @Query("items") perPage: Int,
    ): BravanoListResponse

    @GET("bravano/{id}")
    suspend fun getExhibitorById(
        @Path("id") id: Int,
    ): ExhibitorResponseModel

    @GET("bravano")
    suspend fun searchBravano(
        @Query("name") name: String,
        @Query("page") page: Int,
        @Query("items") perPage: Int,
    ): BravanoListResponse
}
