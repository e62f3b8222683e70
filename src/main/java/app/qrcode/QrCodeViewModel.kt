package app.qrcode

import app.favourites.UserUpdatesViewModel
import app.qrlogin.ScanFailed
import domain.user.CreateUserUseCase
import qrlogin.AddContact
import qrlogin.AddContactToPhone
import qrlogin.BackToLoginClicked
import qrlogin.OpenLogin
import qrlogin.QrCodeViewState
import qrlogin.ScopeOwner
import qrlogin.ShowScanError

/**
 * The QR scan screen's view model. The analyzer's result lambda sends what a frame decoded: the
 * raw code when no personal code is asked for, else the contact read from it, or ScanFailed.
 */
class QrCodeViewModel(
    getUserUpdatesUseCase: CreateUserUseCase,
) : UserUpdatesViewModel<QrCodeViewState, ScopeOwner>(getUserUpdatesUseCase) {

    /**
     * Builds the view model of a scan screen; [isScanningAPersonalCode] goes into its view state
     * (as the DI's view-model provider does).
     */
    fun interface Factory {
        fun create(isScanningAPersonalCode: Boolean): QrCodeViewModel
    }

    override fun getSecondaryState(): QrCodeViewState = QrCodeViewState()

    override fun handleEvent(event: ScopeOwner) {
        when (event) {
            is BackToLoginClicked -> updateState(OpenLogin(event.qrCode))
            is AddContact -> updateState(AddContactToPhone(event.person))
            ScanFailed -> updateState(ShowScanError)
        }
    }
}
