package app.network

import app.login.api.LoginApi
import retrofit2.Retrofit
import ticket.TicketScanSource
import ticket.TicketScanApi

/** The app's Retrofit services, as the view models reach them. */
class ApiService(retrofit: Retrofit) {
    val ticketApi = TicketScanSource(retrofit.create(TicketScanApi::class.java))
    val loginApi: LoginApi = retrofit.create(LoginApi::class.java)
}
