/*
 * Holds a static info screen's observable state in three Compose state holders: a screen mode that
 * starts as null, and the refreshing and network-error flags that ViewState requires, both
 * starting false.
 */
package app.base

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.mvi.ViewState
import app.staticinfo.InfoScreenMode

class StaticInfoViewState : ViewState {

    val screenMode: MutableState<InfoScreenMode?> = mutableStateOf(null)
    override val isRefreshing: MutableState<Boolean> = mutableStateOf(false)
    override val networkError: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Compares the three holders themselves, so the result follows MutableState's own equality.
     */
    override fun equals(obj: Any?): Boolean {
        return this === obj || obj is StaticInfoViewState &&
            (isRefreshing == obj.isRefreshing && networkError == obj.networkError && screenMode == obj.screenMode)
    }

    override fun hashCode(): Int {
        // Combines the holders' hashes in the order refreshing, network error, screen mode,
        // multiplying by 31 before each addition.
        var i = isRefreshing.hashCode()
        i = i * 31 + networkError.hashCode()
        return i * 31 + screenMode.hashCode()
    }

    override fun toString(): String {
        return "StaticInfoViewState(list=null, isRefreshing=" + isRefreshing + ", networkError=" + networkError +
            ", screenMode=" + screenMode + ")"
    }
}
