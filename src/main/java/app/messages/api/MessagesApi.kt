/*
 * Retrofit interface whose suspend initiateChat sends GET users/{id}/initiate_chat and returns
 * InitiateThreadResponse.
 */
package app.messages.api

import com.selderia.techne_summit.modules.messages.data.retrofit.response.InitiateThreadResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface MessagesApi {
    @GET("users/{id}/initiate_chat")
    suspend fun initiateChat(
        @Path("id") userId: Int
    ): InitiateThreadResponse
}
