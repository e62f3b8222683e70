/*
 * Holds the filter-options screen state as Compose snapshot state, so readers recompose when a
 * value changes. The refresh and network-error flags override ViewState members; option lists, the
 * selected time range, sheet data and two shimmer flags start empty, null or false.
 */
package agenda.filter

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.filter.model.BaseFilterUiModel
import app.filter.model.SessionTypeUiModel
import app.filter.model.TimeRangeUiModel
import app.filter.model.TrackUiModel
import app.filter.model.VenueUiModel
import app.mvi.ViewState
import app.session.SessionDayModel

/**
 * As a data class, equals and copy work on the state holders themselves, not on their current
 * values; the list fields are nullable although each default is an empty list.
 */
data class BririDexOptionsViewState(
    override val isRefreshing: MutableState<Boolean> = mutableStateOf(false),
    override val networkError: MutableState<Boolean> = mutableStateOf(false),

    val tracks: SnapshotStateList<TrackUiModel>? = mutableStateListOf(),
    val venues: SnapshotStateList<VenueUiModel>? = mutableStateListOf(),
    val sessionTypes: SnapshotStateList<SessionTypeUiModel>? = mutableStateListOf(),
    val days: SnapshotStateList<SessionDayModel>? = mutableStateListOf(),
    val timeRange: MutableState<TimeRangeUiModel?> = mutableStateOf(null),
    val sheetData: MutableState<BaseFilterUiModel?> = mutableStateOf(null),

    val showTracksShimmer: MutableState<Boolean> = mutableStateOf(false),
    val showVenusShimmer: MutableState<Boolean> = mutableStateOf(false)
) : ViewState
