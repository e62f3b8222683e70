/*
 * Loads sponsors through SponsorsApi and turns a missing sponsors list into an empty one.
 */
package sponsors

import com.selderia.techne_summit.modules.sponsors.data.model.SponsorDataModel
import sponsorsapi.SponsorsApi

class SponsorRepository(val service: SponsorsApi) {

    suspend fun fetchSponsors(): List<SponsorDataModel>{
        return service.fetchSponsors(-1).sponsors ?: emptyList()
    }
}
