/*
 * Applies favourite toggles for agenda items, users and preferences, each inside the scope of its
 * own dependency. Every sync method first runs a FavouriteUpdate transaction carrying the id, a
 * per-kind type code and the new flag. Only when the flag is false does it then run a
 * FavouriteRowDelete with a second per-kind code. Both go through runTransactionWithResult with
 * the executor resolved inside the run block and the same two flags.
 */
package app.sync

import app.data.dao.AppEnvironment
import app.data.dao.FavouriteUpdate
import app.lambdas.RequestMeetingScreenModel
import app.ui.actions.PreferenceStore
import app.ui.runTransactionWithResult

class SyncCoordinator(
    val agenda: AppEnvironment,
    val users: RequestMeetingScreenModel,
    val preferences: PreferenceStore,
) {

    suspend fun syncAgenda(id: Int, favorite: Boolean) = agenda.run {
        runTransactionWithResult(
            FavouriteUpdate(
                agenda = id,
                type = 0,
                favorite = favorite,
            ),
            executor,
            false,
            true,
        )

        // For example, syncAgenda(7, false) runs FavouriteUpdate(7, type 0, false) and then
        // FavouriteRowDelete(7, 2), while syncAgenda(7, true) runs only the update.
        if (!favorite) {
            runTransactionWithResult(FavouriteRowDelete(id, 2), executor, false, true)
        }
    }

    suspend fun syncPreferences(id: Int, favorite: Boolean) = preferences.run {
        runTransactionWithResult(
            FavouriteUpdate(
                agenda = id,
                type = 2,
                favorite = favorite,
            ),
            executor,
            false,
            true,
        )

        if (!favorite) {
            runTransactionWithResult(FavouriteRowDelete(id, 8), executor, false, true)
        }
    }

    suspend fun syncUsers(id: Int, favorite: Boolean) = users.run {
        runTransactionWithResult(
            FavouriteUpdate(
                agenda = id,
                type = 1,
                favorite = favorite,
            ),
            executor,
            false,
            true,
        )

        if (!favorite) {
            runTransactionWithResult(FavouriteRowDelete(id, 5), executor, false, true)
        }
    }
}
