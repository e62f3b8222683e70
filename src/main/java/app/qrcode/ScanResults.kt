package app.qrcode

import app.scan.PersonResult
import app.scan.QrCodeResult
import app.scan.ScanErrorResult
import app.scan.ScanResult
import qrlogin.AddContactToPhone
import qrlogin.OpenLogin
import qrlogin.QrCodeAction
import qrlogin.ShowScanError

/** What the scan screen hands back to the screen that opened it, for the view model's update. */
fun QrCodeAction.toScanResult(): ScanResult = when (this) {
    is OpenLogin -> QrCodeResult(qrCode)
    is AddContactToPhone -> PersonResult(person)
    ShowScanError -> ScanErrorResult
}
