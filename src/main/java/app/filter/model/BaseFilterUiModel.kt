/*
 * Holds one filter section's title, its Compose-observable items and a mutable select-all flag.
 */
package app.filter.model

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui4.StringWrapper

data class BaseFilterUiModel(
    val title: StringWrapper,
    val items: SnapshotStateList<IdentifiedItem>,
    var selectAll: Boolean
)
