package app.user.sync2

import app.user.model.User
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The matchmaking users the recommendations screen lists: the stored first page of [value] users,
 * while the sync of that page runs in the call's scope.
 */
class MatchmakingUsersUseCase(private val repo: UserRepository) {

    suspend fun fetchSpeakerDetails(value: Int): Flow<List<User>> =
        coroutineScope { MatchmakingUsersFlow(repo, value, 1, false).create(this) }
}
