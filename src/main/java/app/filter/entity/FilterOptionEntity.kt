/*
 * One stored filter option, keyed by id and tied to its filter by filterId.
 */
package app.filter.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "filter_options_table")
data class FilterOptionEntity(
    @PrimaryKey val id: Int,
    val filterId: Int,
    val title: String?,
    val filterType: String?,
    val isInvestor: Boolean?,
)
