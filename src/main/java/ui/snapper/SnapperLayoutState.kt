/*
 * Holds a lazy list state, a mutable target offset that starts at 0, and a derived value that
 * CenterItemCalculation computes over this state.
 */
package ui.snapper

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf

class SnapperLayoutState(val lazyListState: LazyListState) {

    val targetOffset: MutableState<Int> = mutableIntStateOf(0)
    val centerOffset: State<SnapperLayoutItemInfo?> = derivedStateOf(CenterItemCalculation(this))
}
