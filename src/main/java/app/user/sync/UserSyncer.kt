/*
 * Updates the user status, refreshes the local database on the IO dispatcher, then flags the state
 * as synced.
 */
package app.user.sync

import app.resume.sendDeviceId
import app.resume.updateStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserViewModel.syncUser() {
    dismissError()
    syncRepository.userRepository.updateStatus()
    withContext(Dispatchers.IO) {
        db.refreshDatabase()
    }
    retry()
    updateState { copy(isSynced = true) }
}
