package app.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.mvi.ViewState

/**
 * The favourites screen: one tab per favourites list (people, bravano, speakers), the selected
 * one, and the rows of the selected list.
 */
class SessionsState(
    override val isRefreshing: MutableState<Boolean> = mutableStateOf(false),
    override val networkError: MutableState<Boolean> = mutableStateOf(false),
    val venues: SnapshotStateList<FavouritesTab> = mutableStateListOf(),
    val selectedVenue: MutableState<FavouritesTab?> = mutableStateOf(null),
    val items: SnapshotStateList<FavouriteRow> = mutableStateListOf(),
) : ViewState

/** A favourites list's tab: [index] is its position, [onClick] selects it. */
class FavouritesTab(
    val index: Int,
    val title: Int,
    val onClick: () -> Unit,
)

/** One favourite (a user, an exhibitor or a speaker) as the list shows it. */
data class FavouriteRow(
    val id: Int,
    val name: String?,
    val image: String?,
    val title: String?,
    val listIndex: Int,
)
