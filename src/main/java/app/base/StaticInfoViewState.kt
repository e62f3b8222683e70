package app.base

import J0.b_2
import J0.d0_2
import app.viewstate.ViewState

class StaticInfoViewState : ViewState {

    val screenMode: d0_2 = b_2.v(null)
    override val isRefreshing: d0_2 = b_2.v(false)
    override val networkError: d0_2 = b_2.v(false)

    /**
     * Compares the three holders themselves, so the result follows d0_2's own equality.
     */
    override fun equals(obj: Any?): Boolean {
        return this === obj || obj is StaticInfoViewState &&
            (isRefreshing == obj.isRefreshing && networkError == obj.networkError && screenMode == obj.screenMode)
    }

    /**
     * Uses the same three holders as equals, in a fixed order with each step multiplied by 31.
     */
    override fun hashCode(): Int {
        var i = isRefreshing.hashCode()
        i = i * 31 + networkError.hashCode()
        return i * 31 + screenMode.hashCode()
    }

    override fun toString(): String {
        return "StaticInfoViewState(list=null, isRefreshing=" + isRefreshing + ", networkError=" + networkError +
            ", screenMode=" + screenMode + ")"
    }
}
