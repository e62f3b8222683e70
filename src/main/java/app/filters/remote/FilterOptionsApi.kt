/*
 * Declares one suspending Retrofit GET on the filter_options path, returning its parsed
 * FilterOptionsResponse.
 */
package app.filters.remote

import com.selderia.techne_summit.modules.filter_options.data.remote.retrofit.response.FilterOptionsResponse
import retrofit2.http.GET

interface FilterOptionsApi {
    @GET("filter_options")
    suspend fun getFilterOptions(): FilterOptionsResponse
}
