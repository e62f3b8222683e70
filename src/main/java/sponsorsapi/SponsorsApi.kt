package sponsorsapi

import com.selderia.techne_summit.modules.sponsors.data.retrofit.response.SponsorsListResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** The sponsors list (GET sponsors?page=, like partners; the repository asks for page -1). */
interface SponsorsApi {
    @GET("sponsors")
    suspend fun fetchSponsors(@Query("page") page: Int): SponsorsListResponse
}
