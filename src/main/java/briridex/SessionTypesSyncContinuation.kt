/*
 * Downloads session types and writes them to the database as entities.
 */
package briridex

import data.db.entity.SessionTypeEntity
import domain.model.SessionTypeDomainModel

suspend fun syncSessionTypes(repository: BririDexRepository) {
    val sessionTypes = repository.api.getEventSubTypes2()
    // A null name becomes an empty title, so an item with id 5 and no name is stored as id 5 with
    // title "".
    val sessionTypeDomainModels = sessionTypes.map { SessionTypeDomainModel(it.id, it.name ?: "") }
        .map { SessionTypeEntity(it.id, it.title) }
    repository.database.insertSessionTypes(sessionTypeDomainModels)
}
