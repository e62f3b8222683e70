// Moved verbatim out of app/ui/ShapePickerDialog.kt (which joined for the tutorial's tooltip): the
// favourite speaker's row, which app/favorites2/FavouriteRows.kt's toSummary() is in the build.
package app.ui

import app.schedule.MeetingRecord
import settings2.RemoteSettingsRecord

/**
 * Copies fields one-to-one: accepted becomes enabled and checked becomes synced. No value is
 * transformed.
 */
fun MeetingRecord.toSummary(): RemoteSettingsRecord {
    val code = identifier
    val email = this.email
    val name = this.name
    val heading = this.heading
    val flagA = accepted
    val flagB = checked
    val ratio = score
    val note = description
    return RemoteSettingsRecord(
        id = code,
        enabled = flagA,
        synced = flagB,
        score = ratio,
        name = name,
        email = email,
        heading = heading,
        description = note
    )
}
