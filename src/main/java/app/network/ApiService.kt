package app.network

import retrofit2.Retrofit
import ticket.TicketScanSource
import ticket.TicketScanApi

/** The app's Retrofit services, as the view models reach them. */
class ApiService(retrofit: Retrofit) {
    val ticketApi = TicketScanSource(retrofit.create(TicketScanApi::class.java))
}
