/*
 * Fetches the partner list through PartnersApi, returning an empty list when the response has
 * none.
 */
package app.coroutines2

import app.partners.PartnersApi
import com.selderia.techne_summit.modules.partners.data.model.PartnerDataModel

class PartnerListFetcher(private val service: PartnersApi) {
    suspend fun fetchPartners(): List<PartnerDataModel> {
        val result = service.getPartners(-1)
        return result.partners ?: emptyList()
    }
}
