/*
 * Syncs one exhibitor, speaker or user by id: each method fetches it remotely, maps it, passes its
 * id and enabled flag to the coordinator, and inserts a summary row only when that flag is true.
 * Each method then emits the mapped object on refreshChannel, whether or not a row was inserted.
 * The remote fetch runs first, so a failing fetch reaches no local write and no emit.
 */
package app.favorites2

import app.repository2.EventRepository
import app.sync.SyncCoordinator
import app.ui.runTransactionWithResult
import com.selderia.techne_summit.modules.bravano.data.model.ExhibitorDetailsDataModel
import app.ui2.ExhibitorDetailsMapper
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class SyncRepository(
    val remote: EventRepository,
    val local: SyncCoordinator
) {

    /**
     * With replay 0, a collector gets only values emitted after it subscribes. The Int.MAX_VALUE
     * extra buffer means emit in practice never suspends, even with slow collectors.
     */
    val refreshChannel = MutableSharedFlow<Any>(replay = 0, extraBufferCapacity = Int.MAX_VALUE, onBufferOverflow = BufferOverflow.SUSPEND)

    suspend fun syncExhibitor(id: Int, dropTable: Boolean) {
        val exhibitorDetailsResult = ExhibitorDetailsMapper.toExhibitorDetails(remote.fetchExhibitor(id) as ExhibitorDetailsDataModel)
        // A null enabled flag is passed on as false.
        local.syncAgenda(exhibitorDetailsResult.uniqueId, exhibitorDetailsResult.isEnabled() ?: false)

        // Only favourited bravano are inserted here. Un-favouriting updates the account state
        // above but deletes no row.
        if (exhibitorDetailsResult.isEnabled() == true) {
            val exhibitorSummary = listOf(FavouritesSection.toListItem(exhibitorDetailsResult))
            runTransactionWithResult(local.config.repository, false, true) {
                insertBravano(exhibitorSummary)
            }
        }

        // Emitted after the local writes finish, so a collector reacting to it sees the stored
        // state.
        refreshChannel.emit(exhibitorDetailsResult)
    }

    suspend fun syncSpeaker(id: Int, dropTable: Boolean) {
        val speaker = remote.fetchSessionSpeaker(id).toSpeaker()
        local.syncPreferences(speaker.uniqueId, speaker.enabled ?: false)

        if (speaker.enabled == true) {
            val speakerSummary = listOf(speaker.toSummary())
            runTransactionWithResult(local.storage.repository, false, true) {
                insertSpeakers(speakerSummary)
            }
        }

        refreshChannel.emit(speaker)
    }

    suspend fun syncUser(id: Int, eventId: Int, dropTable: Boolean) {
        val user = remote.fetchUser(id).toUser()
        local.syncUsers(user.uniqueId, user.isAvailable ?: false)

        // An eventId of -1 skips the insert even for an available user; the coordinator is still
        // updated and the emit still happens.
        if (user.isAvailable == true && eventId != -1) {
            val userSummary = listOf(user.toUserSummary(eventId))
            runTransactionWithResult(local.cache.repository, false, true) {
                insertUsers(userSummary)
            }
        }

        refreshChannel.emit(user)
    }

}
