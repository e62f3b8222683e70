/*
 * Fetches one page of users through the same remote page call as the matchmaking fetch and stores
 * them as recommended-directory entities. The recommended table is cleared first when the page is
 * 1, and facebookLink is always stored as null. Unlike NetworkPageSync there is no runCatching, so
 * remote or database failures reach the caller.
 */
package app.user.sync2

import app.directory.model.RecommendedDirectoryTechneUserDBEntity
import app.user.mapper.toUser

class NetworkUsersFetch(
    private val refresh: Boolean,
    private val page: Int,
    private val pageSize: Int,
    private val repository: UserRepository,
) {
    /**
     * Because the fetch comes before the delete, a thrown fetch leaves the existing recommended
     * rows in place.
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
            localSource.networkUsersDao.deleteRecommendedUsers()
        }
        val entities = users.map { user ->
            RecommendedDirectoryTechneUserDBEntity(
                uniqueId = user.uniqueId,
                image = user.image,
                name = user.name,
                isAvailable = user.isAvailable,
                isEmailVerified = user.isEmailVerified,
                locale = user.locale,
                rating = user.rating,
                facebookLink = null,
                subtitle = user.subtitle,
                about = user.about,
                title = user.title,
                isDeleted = user.isDeleted,
                isPhoneVerified = user.isPhoneVerified

            )
        }


        localSource.run {
            networkUsersDao.insertRecommendedUsers(
                entities)
        }
    }
}
