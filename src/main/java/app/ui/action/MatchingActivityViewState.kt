/*
 * Screen state for a list of tabs plus refresh and network-error flags, each kept in Compose
 * snapshot state so composables reading it recompose when it changes.
 */
package app.ui.action

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.mvi.ViewState

class MatchingActivityViewState : ViewState {
    override val isRefreshing: MutableState<Boolean> = mutableStateOf(false)
    override val networkError: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Starts empty; callers fill or edit this list in place rather than replacing it, since the
     * property is read-only.
     */
    val tabsList: SnapshotStateList<TabUIModel> = mutableStateListOf()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so a subclass instance never equals this one.
        if (other == null || this::class != other::class) return false

        other as MatchingActivityViewState

        // Compares the state holder objects with their own equals, not their current values, so
        // this result depends on how those holders define equality.
        if (!isRefreshing.equals(other.isRefreshing)) return false
        if (!networkError.equals(other.networkError)) return false
        if (tabsList != other.tabsList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isRefreshing.hashCode()
        result = 31 * result + networkError.hashCode()
        result = 31 * result + tabsList.hashCode()
        return result
    }

    override fun toString(): String {
        return "MatchingActivityViewState(list=null, isRefreshing=$isRefreshing, networkError=$networkError, tabsList=$tabsList)"
    }
}
