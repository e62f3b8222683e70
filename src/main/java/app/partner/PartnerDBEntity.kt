/*
 * Room row of partners_table: one partner's image, title, website and rank, keyed by a nullable
 * id.
 */
package app.partner

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "partners_table")
data class PartnerDBEntity(
    @PrimaryKey val id: Int?,
    val image: String?,
    val title: String?,
    val website: String?,
    val rank: Int?,
)
