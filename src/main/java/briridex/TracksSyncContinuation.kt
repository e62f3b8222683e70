/*
 * Fetches tracks from the API and saves them, storing null names as empty strings.
 */
package briridex

import data.db.entity.TrackEntity
import domain.model.TrackDomainModel

suspend fun syncTracks(repository: BririDexRepository) {
    val tracks = repository.api.getEventTypes2()
    val trackDomainModel =
        tracks.map { TrackDomainModel(it.id, it.name ?: "") }.map { TrackEntity(it.id, it.name) }
    repository.database.insertTracks(trackDomainModel)
}
