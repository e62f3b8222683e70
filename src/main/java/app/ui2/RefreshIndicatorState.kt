package app.ui2

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** Whether a pull-to-refresh is running; its indicator shows while it is. */
@Stable
class RefreshIndicatorState(isRefreshing: Boolean) {
    var isRefreshing by mutableStateOf(isRefreshing)
}
