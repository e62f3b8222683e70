package network.users

import app.error.AuthorizationException
import app.prefs.PreferenceStore
import app.tutorial.model.UserModel
import kotlinx.coroutines.flow.Flow

/**
 * The user store: the signed-in user and its auth token, kept in the app's preferences.
 */
class UserLocalDataSource(val preferences: PreferenceStore) {

    /** The token the auth interceptor sends; empty when nobody is signed in. */
    val authToken: String get() = preferences.authToken

    suspend fun isLoggedIn(): Boolean = preferences.isLoggedIn()

    /** The stored user; with none stored, the caller is not signed in. */
    suspend fun getUser(): UserModel = preferences.readUserPref() ?: throw AuthorizationException.INSTANCE

    /** The stored user, again each time it is saved. */
    fun userUpdates(): Flow<UserModel> = preferences.userUpdates()

    /**
     * Stores the user and its token. With refresh false only the user is replaced, and the stored
     * token and login flag stay as they were.
     */
    suspend fun saveUser(user: UserModel, refresh: Boolean) {
        preferences.saveUser(user, if (refresh) user.authToken.orEmpty().ifEmpty { authToken } else authToken, loggedIn = true)
    }

    /** Signs out: the stored user, token and login flag are removed. */
    suspend fun clear() = preferences.clearUser()
}
