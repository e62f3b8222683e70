/*
 * Room entity of sessions_table: a session with its date, time, venue, track and subtype ids and
 * hour range. toAgendaSession keeps only the columns recommended_session_table shares.
 */
package app.agenda.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sessions_table")
data class SessionEntity(
    @PrimaryKey val id: Int?,
    val name: String?,
    val eventStart: String?,
    val isInMyAgenda: Boolean?,
    val isRestricted: Boolean?,
    val eventType: String?,
    val venue: String?,
    val speakersImages: List<String>?,
    val hasEnded: Boolean?,
    val url: String?,
    val time: String?,
    val date: String?,
    val venueId: Int?,
    val trackId: Int?,
    val eventSubtypeId: Int?,
    val sessionHourMin: Int?,
    val sessionHoursMax: Int?,
)
