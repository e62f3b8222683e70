/*
 * Declares a Retrofit call that POSTs a TelraRaRequestModel body to tickets/scan and suspends
 * until it returns a TelraRaIdResponse.
 */
package ticket

import com.selderia.techne_summit.modules.welcome.data.retrofit.request.TelraRaRequestModel
import com.selderia.techne_summit.modules.welcome.data.retrofit.response.TelraRaIdResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface TicketScanApi {
    @POST("tickets/scan")
    suspend fun telraRa(@Body requestModel: TelraRaRequestModel): TelraRaIdResponse
}
