/*
 * Hosts the scan screen. It creates its view model, copies the send_back_type argument into that
 * view model's state, then renders the Compose screen with itself and the view model.
 */
package com.selderia.techne_summit.modules.scanqrcode.presentation

import androidx.compose.runtime.Composable
import scanqr.BaseScanQrFragment
import scanqr.ScanQrScreen
import scanqrcontract.ScanQrCodeState

class ScanQrFragment : BaseScanQrFragment<ScanQrCodeViewModel>() {

    /**
     * Null when there is no argument bundle. A missing key reads as false, and a null becomes
     * false where the value is stored.
     */
    private val sendBackType by lazy{ arguments?.getBoolean("send_back_type") }

    override fun bindViewModel() {
        initViewModel(ScanQrCodeViewModel::class.java)

        (viewModel().currentState() as ScanQrCodeState?)?.sendBackType?.value = sendBackType ?: false
    }

    @Composable
    override fun Content() {

        ScanQrScreen(this, viewModel())

    }
}
