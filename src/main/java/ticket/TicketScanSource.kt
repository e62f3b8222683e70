package ticket

import app.telrara.TelraRaIdResponseDomainModel
import app.ui2.DataModelMappers
import com.selderia.techne_summit.modules.welcome.data.retrofit.request.TelraRaRequestModel

/** Sends a booking reference or a scanned ticket URL (POST tickets/scan); the answer as the domain model. */
class TicketScanSource(private val api: TicketScanApi) {
    suspend fun fetchTelraRa(ticket: String?, scan: String?, deviceId: String, fcmId: String?): TelraRaIdResponseDomainModel {
        val response = api.telraRa(TelraRaRequestModel(bookingReference = ticket, scan_url = scan, deviceId = deviceId, fcmToken = fcmId))
        return TelraRaIdResponseDomainModel(
            email = response.email,
            isRegistrationCompleted = response.isRegistrationCompleted,
            user = response.user?.let(DataModelMappers::toUser),
            link = response.link,
        )
    }
}
