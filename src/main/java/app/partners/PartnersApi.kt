/*
 * Retrofit service that loads one page of partners by GET with a page query parameter.
 */
package app.partners

import com.selderia.techne_summit.modules.partners.data.retrofit.response.PartnersListResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface PartnersApi {
    @GET("partners")
    suspend fun getPartners(@Query("page") page: Int): PartnersListResponse
}
