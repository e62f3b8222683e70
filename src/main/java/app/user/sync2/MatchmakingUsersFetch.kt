package app.user.sync2

import app.directory.model.MatchmakingTechneUserDBEntity
import app.user.mapper.toUser

class MatchmakingUsersFetch(
    private val refresh: Boolean,
    private val page: Int,
    private val pageSize: Int,
    private val repository: UserRepository,
) {
    /**
     * Errors are not caught here. A failed fetch throws to the caller before anything is deleted.
     */
    suspend operator fun invoke() {

        val localSource = repository.localSource
        val remoteSource = repository.remoteSource

        // The whole page is fetched and mapped before any local change, and refresh goes to the
        // remote call unchanged.
        val users = remoteSource.fetchSuggestedUsers(
            page,
            pageSize,
            refresh
        ).map { it.toUser() }
        // The first page replaces the stored list
        if (page == 1) {
            localSource.matchmakingUsersDao.deleteMatchmakingUsers()
        }
        // facebookLink is always stored as null, whatever the fetched user carries.
        val entities = users.map { it ->
            MatchmakingTechneUserDBEntity(
                uniqueId = it.uniqueId,
                image = it.image,
                name = it.name,
                isAvailable = it.isAvailable,
                isEmailVerified = it.isEmailVerified,
                locale = it.locale,
                rating = it.rating,
                facebookLink = null,
                subtitle = it.subtitle,
                about = it.about,
                title = it.title,
                isDeleted = it.isDeleted,
                isPhoneVerified = it.isPhoneVerified,
            )
        }
        localSource.run {
            matchmakingUsersDao.insertMatchmakingUsers(entities)
        }
    }
}
