/*
 * Room entity of user_agenda_table, one row per agenda item keyed by itemId. removeFromAgenda
 * deletes rows by that key, and AgendaItemsFlow maps emitted rows through toEntity.
 */
package app.agenda.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_agenda_table")
data class AgendaRow(
    @PrimaryKey val itemId: Int,
    val type: String?,
    val eventStart: String?,
    val eventSubtypeId: Int?,
    val hasEnded: Boolean?,
    val hasStarted: Boolean?,
    val name: String?,
    val profilePictures: List<String>?,
    val title: String?,
    val venue: String?,
    val date: String?,
    val time: String?,
    val sessionHourMin: Int?,
    val sessionHoursMax: Int?,
)
