package agenda.filter

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import viewstate.ViewState

/**
 * Every field is a Compose state holder, so changing one in place recomposes its readers. The
 * filter lists are nullable but start as empty lists. timeRange and sheetData start as null.
 */
data class BririDexOptionsViewState(
    override val isRefreshing: MutableState<Boolean> = mutableStateOf(false),
    override val networkError: MutableState<Boolean> = mutableStateOf(false),

    val tracks: SnapshotStateList<TrackFilterUIModel>? = mutableStateListOf(),
    val venues: SnapshotStateList<VenueFilterUIModel>? = mutableStateListOf(),
    val sessionTypes: SnapshotStateList<SessionTypeFilterUIModel>? = mutableStateListOf(),
    val days: SnapshotStateList<DaysFilterUIModel>? = mutableStateListOf(),
    val timeRange: MutableState<TimeRangeFilterUIModel?> = mutableStateOf(null),
    val sheetData: MutableState<BririDexOptionSheetData?> = mutableStateOf(null),

    val showTracksShimmer: MutableState<Boolean> = mutableStateOf(false),
    val showVenusShimmer: MutableState<Boolean> = mutableStateOf(false)
) : ViewState
