/*
 * Room entity of event_days_table, one row per event day, keyed by date.
 */
package app.agenda.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "event_days_table")
data class EventDayEntity(
    val id: Int?,
    val name: String,
    @PrimaryKey val date: String,
)
