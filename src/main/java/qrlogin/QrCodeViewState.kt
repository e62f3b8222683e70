/*
 * Holds the QR code screen's observable Compose state: whether a personal code is being scanned,
 * plus the refresh and network-error flags the ViewState interface requires, all starting false.
 * Each instance creates its own state holders, so composables reading their values recompose when
 * they change.
 */
package qrlogin

import androidx.compose.runtime.MutableState as ObservableState
import androidx.compose.runtime.mutableStateOf as stateOf
import app.mvi.ViewState

class QrCodeViewState : ViewState {
    val isScanningAPersonalCode: ObservableState<Boolean> = stateOf(false)
    override val isRefreshing: ObservableState<Boolean> = stateOf(false)
    override val networkError: ObservableState<Boolean> = stateOf(false)

    /**
     * Compares the state holder objects with their own equals rather than the Boolean values they
     * hold.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QrCodeViewState) return false

        if (isScanningAPersonalCode != other.isScanningAPersonalCode) return false
        if (isRefreshing != other.isRefreshing) return false
        if (networkError != other.networkError) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isScanningAPersonalCode.hashCode()
        result = 31 * result + isRefreshing.hashCode()
        result = 31 * result + networkError.hashCode()
        return result
    }

    override fun toString(): String {
        return "QrCodeViewState(isScanningAPersonalCode=$isScanningAPersonalCode, isRefreshing=$isRefreshing, " +
                "networkError=$networkError)"
    }
}
