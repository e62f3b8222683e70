/*
 * Pulls one page of matchmaking users from the remote source, turns each into a user and then into
 * a matchmaking database entity, and inserts them into the local matchmaking table. The table is
 * emptied only for page 1, so later pages append to that list. Nothing catches errors here, so a
 * failed fetch or insert reaches the caller.
 */
package app.user.sync2

import app.directory.model.MatchmakingTechneUserDBEntity
import app.user.mapper.toUser
import app.directory.local.deleteMatchmakingUsers
import app.directory.local.insertMatchmakingUsers

class MatchmakingUsersFetch(
    private val refresh: Boolean,
    private val page: Int,
    private val pageSize: Int,
    private val repository: UserRepository,
) {
    /**
     * The remote fetch runs before the delete, so if it throws, the stored matchmaking rows stay
     * untouched and the old list survives.
     */
    suspend operator fun invoke() {

        val localSource = repository.localSource
        val remoteSource = repository.remoteSource

        val users = remoteSource.fetchUsersPage(
            page,
            pageSize,
            refresh
        ).map { it.toUser() }
        // The first page replaces the stored list
        if (page == 1) {
            localSource.matchmakingUsersDao.deleteMatchmakingUsers()
        }
        // filterOptionId is always stored as null, whatever the fetched user carries.
        val entities = users.map { it ->
            MatchmakingTechneUserDBEntity(
                id = it.id,
                image = it.image,
                name = it.name,
                isAddedToFavourites = it.isAddedToFavourites,
                canChat = it.canChat,
                title = it.title,
                recommendationScore = it.recommendationScore,
                filterOptionId = null,
                email = it.email,
                companyName = it.companyName,
                ticketPass = it.ticketPass,
                isMatched = it.isMatched,
                canMeet = it.canMeet,
            )
        }
        localSource.run {
            matchmakingUsersDao.insertMatchmakingUsers(entities)
        }
    }
}
