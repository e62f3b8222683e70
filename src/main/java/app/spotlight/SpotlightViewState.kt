/*
 * Holds the spotlight tutorial's screen state as Compose state holders. Refresh and error flags
 * satisfy ViewState. Snapshot lists hold the shown and complete spotlight data, alongside show and
 * position states.
 */
package app.spotlight

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.IntOffset
import app.mvi.ViewState
import tutorial.SpotlightData

/**
 * Writing to these MutableState values and snapshot lists triggers recomposition, unlike the plain
 * nullable list.
 */
data class SpotlightViewState(
    override val isRefreshing: MutableState<Boolean> = mutableStateOf(false),
    override val networkError: MutableState<Boolean> = mutableStateOf(false),
    val spotlightList: SnapshotStateList<SpotlightData> = SnapshotStateList(),
    val completeSpotlightList: SnapshotStateList<SpotlightData> = SnapshotStateList(),
    val show: MutableState<Boolean> = mutableStateOf(false),
    val position: MutableState<IntOffset> = mutableStateOf(IntOffset(0, 0)),
    val list: List<SpotlightData>? = null,
) : ViewState
