package app.prefs

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.tutorial.model.Tutorial
import app.tutorial.model.UserModel
import app.ui.Parser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class PreferenceStore(
    private val application: Application,
    scope: CoroutineScope
) {
    /**
     * As a member, this extension can only be reached inside this class, through the application
     * context.
     */
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "MY_Techne_PREF"
    )

    private val userPrefKey = stringPreferencesKey("user_pref")
    private val authTokenKey = stringPreferencesKey("auth_token")
    private val loggedInKey = booleanPreferencesKey("is_logged_in")
    val onBoardingViewedKey = booleanPreferencesKey("is_on_boarding_viewed")

    private val tutorialKeys = mapOf(
        "switch_event_tutorial" to booleanPreferencesKey("switch_event_tutorial"),
        "matchmaking_tutorial" to booleanPreferencesKey("matchmaking_tutorial"),
        "pending_meetings_tutorial" to booleanPreferencesKey("pending_meetings_tutorial"),
        "home_tutorial" to booleanPreferencesKey("home_tutorial")
    )

    var loggedIn: Boolean = false
    var authToken: String = ""

    // Loads the stored auth token and login flag into memory
    private val loading = scope.launch {
        // This runs asynchronously, so until it finishes loggedIn stays false and authToken stays
        // empty. Only saveUser updates them afterwards.
        authToken = readAuthToken()
        loggedIn = isLoggedIn()
    }

    suspend fun readAuthToken(): String = with(application) {
        // first() takes one snapshot, so each call sees the value stored at that moment. An absent
        // key reads as empty.
        dataStore.data.first()[authTokenKey] ?: ""
    }

    suspend fun isLoggedIn(): Boolean = with(application) {
        dataStore.data.first()[loggedInKey] ?: false
    }

    suspend fun isOnBoardingViewed(): Boolean = with(application) {
        dataStore.data.first()[onBoardingViewedKey] ?: false
    }

    suspend fun isTutorialViewed(tutorial: Tutorial): Result<Boolean> {
        return runCatching {
            // An unmapped tutorial key becomes a failed Result instead of a thrown exception.
            val key = tutorialKeys[tutorial.key] ?: throw IllegalArgumentException("Unknown key: ${tutorial.key}")
            with(application) {
                dataStore.data.first()[key] ?: false
            }
        }
    }

    suspend fun readUserPref() = Parser.parse(with(application) {
        dataStore.data.first()[userPrefKey] ?: ""
    })

    /** The stored user, again each time it changes; nothing while no user is stored. */
    fun userUpdates(): Flow<UserModel> = application.dataStore.data.mapNotNull { Parser.parse(it[userPrefKey] ?: "") }

    /** Applies one change to the stored preferences (e.g. SaveDisabledSettingCoroutine). */
    suspend fun edit(transform: suspend (MutablePreferences) -> Unit) {
        application.dataStore.edit(transform)
    }

    /**
     * Stores the signed-in user with its token and login flag, and updates the values kept in
     * memory, so the next request already carries the token.
     */
    suspend fun saveUser(user: UserModel, token: String, loggedIn: Boolean) {
        // The stored values are loaded first, so that load cannot overwrite the new ones.
        loading.join()
        application.dataStore.edit { preferences ->
            preferences[userPrefKey] = user.toString()
            preferences[authTokenKey] = token
            preferences[loggedInKey] = loggedIn
        }
        authToken = token
        this.loggedIn = loggedIn
    }

    /** Removes the signed-in user, its token and the login flag (the onboarding flag stays). */
    suspend fun clearUser() {
        loading.join()
        application.dataStore.edit { preferences ->
            preferences.remove(userPrefKey)
            preferences.remove(authTokenKey)
            preferences.remove(loggedInKey)
        }
        authToken = ""
        loggedIn = false
    }

    suspend fun updateTutorial(value: Boolean, tutorial: Tutorial): Result<Unit> {
        return runCatching {
            val key = tutorialKeys[tutorial.key] ?: throw IllegalArgumentException("Unknown key: ${tutorial.key}")
            application.dataStore.edit { preferences ->
                preferences[key] = value
            }
            // edit returns the stored Preferences, so without this the result would not match
            // Result<Unit>.
            Unit
        }
    }
}
