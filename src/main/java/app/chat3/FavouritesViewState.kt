/*
 * A ViewState whose filter list, selected filter, refreshing flag and error flag are Compose
 * snapshot state, so mutating them is observable. In contrast, filterId and isOpenNewScreen are
 * plain vars, so changing them is not observed. The list is nullable and defaults to empty.
 */
package app.chat3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.mvi.ViewState
import filter.FilterOptionsUIModel as MyFilter

data class FavouritesViewState(
    val filterList: SnapshotStateList<MyFilter> = SnapshotStateList(),
    val selectedFilter: MutableState<MyFilter?> = mutableStateOf(null),
    var filterId: Int = 0,
    var isOpenNewScreen: Boolean = false,
    val list: ArrayList<FavouriteUserUIModel>? = ArrayList(),
    override val isRefreshing: MutableState<Boolean> = mutableStateOf(false),
    override val networkError: MutableState<Boolean> = mutableStateOf(false),

    ):ViewState {


}
