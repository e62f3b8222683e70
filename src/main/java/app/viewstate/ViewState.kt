package app.viewstate

import androidx.compose.runtime.MutableState

/**
 * A screen state on app.mvi.ViewState that also names its refresh and bottom-sheet flags.
 */
interface ViewState : app.mvi.ViewState {
    fun refreshingState(): MutableState<Boolean>
    fun bottomSheetState(): MutableState<Boolean>
}
