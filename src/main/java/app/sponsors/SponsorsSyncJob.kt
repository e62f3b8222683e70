/*
 * Fetches sponsors from the remote, maps each one to a SponsorDomainModel and then to a
 * SponsorEntity, and writes the entity list through SponsorsInsert inside runTransactionWithResult
 * on the database held by the cache's app state.
 */
package app.sponsors

import app.meeting6.MeetingViewModelState
import app.sponsor.SponsorDomainModel
import app.ui.runTransactionWithResult
import androidx.room.RoomDatabase as QueryExecutor
import sponsor.SponsorEntity

suspend fun sponsorsSyncJob(repository: SponsorsRepository) {
    // If the fetch throws, the exception propagates and nothing is mapped or written.
    val sponsors = repository.remote.fetchSponsors()
    val domainModels: List<SponsorDomainModel> = sponsors.map { networkMapper ->
        SponsorDomainModel(
            networkMapper.id,
            networkMapper.image,
            networkMapper.title,
            networkMapper.website,
            networkMapper.rank
        )
    }
    // A missing rank is stored as 0
    val entities: List<sponsor.SponsorEntity> = domainModels.map { entityMapper: SponsorDomainModel ->
        SponsorEntity(
            entityMapper.id,
            entityMapper.image,
            entityMapper.title,
            entityMapper.website,
            entityMapper.rank ?: 0
        )
    }
    // The cast throws ClassCastException when appState is not a MeetingViewModelState.
    val tableStore: MeetingViewModelState = repository.cache.appState as MeetingViewModelState
    val cacheRepository: QueryExecutor = tableStore.repository
    // Passes the mapped entities to the DAO's database block
    runTransactionWithResult(SponsorsInsert(tableStore, entities), cacheRepository, false, true)
}
