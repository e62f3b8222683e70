package qrlogin

import app.mvi.BaseMviState

/** A one-shot update of the QR scan view model: what the screen hands back for the scanned code. */
sealed class QrCodeAction : BaseMviState
