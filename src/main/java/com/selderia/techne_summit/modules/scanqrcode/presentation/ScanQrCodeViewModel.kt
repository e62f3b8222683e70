/*
 * Maps each scan-screen event straight to a one-off effect and never changes state; the fragment
 * fills in the state's send-back flag after creating this view model.
 */
package com.selderia.techne_summit.modules.scanqrcode.presentation

import base.BaseViewModel
import mvi.ViewState
import scanqrcontract.ScanQrCodeEffect
import scanqrcontract.ScanQrCodeEvent
import scanqrcontract.ScanQrCodeState

class ScanQrCodeViewModel  : BaseViewModel<ScanQrCodeEvent, ScanQrCodeState, ScanQrCodeEffect>() {


    override fun handleEvent(event: ScanQrCodeEvent) {
        // The whole event object goes into the effect, so whoever receives it gets the scan result
        // or failure exactly as it was sent.
        when (event) {
            is ScanQrCodeEvent.OnQrCodeScanned -> setEffect { ScanQrCodeEffect.SendBackResult(event) }
            is ScanQrCodeEvent.OnScanFailed -> setEffect { ScanQrCodeEffect.ShowScanError(event) }
            ScanQrCodeEvent.OnBackClicked -> setEffect { ScanQrCodeEffect.NavigateBack }
        }
    }


    override fun createInitialState(): ViewState {
        return ScanQrCodeState()
    }

}
