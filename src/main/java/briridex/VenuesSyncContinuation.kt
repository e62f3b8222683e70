/*
 * Fetches venues from the API and saves them, storing null names as empty strings.
 */
package briridex

import data.db.entity.VenueEntity
import domain.model.VenueDomainModel

suspend fun syncVenues(repository: BririDexRepository) {
    val venue = repository.api.getVenues2()
    val venueDomainModels =
        venue.map { VenueDomainModel(it.id, it.name ?: "") }.map { VenueEntity(it.id, it.name) }
    repository.database.insertVenues(venueDomainModels)
}
