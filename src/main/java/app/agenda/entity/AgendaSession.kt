/*
 * Room entity for recommended_session_table. RecommendedSessionDao stores and pages these rows,
 * and toSessionItem and toSession map them to and from the session model.
 */
package app.agenda.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "recommended_session_table")
data class AgendaSession(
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
)
