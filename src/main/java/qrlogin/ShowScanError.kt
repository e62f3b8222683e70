package qrlogin

/** The scanned code was not the personal code asked for; the screen reports the failed scan. */
object ShowScanError : QrCodeAction()
