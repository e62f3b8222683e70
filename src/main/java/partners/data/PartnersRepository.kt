package partners.data

import app.coroutines2.PartnerListFetcher
import app.meeting.state.MeetingScreenState
import app.partner.observePartners
import app.partner.savePartners
import app.partner.PartnerDBEntity
import com.selderia.techne_summit.modules.partners.domain.model.PartnerDomainModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class PartnersRepository(
    private val remote: PartnerListFetcher,
    private val database: MeetingScreenState,
) {
    /**
     * coroutineScope returns only after the launched refresh finishes, so the flow is handed back
     * once the save is done. A failed fetch or save keeps the cached partners.
     */
    suspend fun observePartners(): Flow<List<PartnerDomainModel>> = coroutineScope {
        // Refresh the cached partners from the remote source in the background
        launch {
            runCatching {
                remote.fetchPartners().map {
                    PartnerDomainModel(
                        id = it.id,
                        image = it.image,
                        title = it.title,
                        website = it.website,
                        rank = it.rank,
                    )
                }.map {
                    // A partner with no rank is stored with index 0.
                    PartnerDBEntity(
                        id = it.id,
                        image = it.image,
                        title = it.title,
                        website = it.website,
                        rank = it.rank ?: 0,
                    )
                }.run {
                    database.savePartners(this)
                }
            }
        }
        // The returned data always comes from the cache, never straight from the remote result.
        database.observePartners().map { partners ->
            partners.map {
                // A cached row with a null id becomes id 0, and its stored index is read back as
                // the rank.
                PartnerDomainModel(
                    id = it.id ?: 0,
                    image = it.image,
                    title = it.title,
                    website = it.website,
                    rank = it.rank,
                )
            }
        }
    }
}
