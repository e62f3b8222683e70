/*
 * Turns the scanner's barcodes into QR scan events on the view model. Each barcode with a raw
 * value is written to the shared text state. It is then sent back to login when the view state
 * says a personal code is not being scanned. Otherwise it is decoded as a JSON contact, which goes
 * out as AddContact, while any failure goes out as ScanFailed.
 */
package app.lambdas

import androidx.compose.runtime.MutableState
import app.qrcode.QrCodeViewModel
import app.qrlogin.ScanFailed
import com.google.mlkit.vision.barcode.common.Barcode
import com.selderia.techne_summit.commons.presentation.model.ContactPerson
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import qrlogin.AddContact
import qrlogin.BackToLoginClicked as BackToLogin
import qrlogin.QrCodeViewState

/** The barcode analyzer's result lambda on the QR scan screen (was CapturingLambda case 1). */
class BarcodeResultLambda(
    @JvmField val capturedFirst : Any?,
    @JvmField val capturedSecond : Any?,
) : (List<Barcode>) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: List<Barcode>) {
                val rawBarcode = capturedFirst as MutableState<String?>
                val mviViewModel = capturedSecond as QrCodeViewModel
                val barcodes = p
                // Every barcode gets its own event, so a frame with two readable codes sends two,
                // and the state keeps the last raw value.
                for (barcode in barcodes) {
                    val rawValue = barcode.rawValue
                    if (rawValue != null) {
                        rawBarcode.value = rawValue
                        val viewState = mviViewModel.getLoadingState() as QrCodeViewState?
                        if (viewState != null) {
                            val isScanning = viewState.isScanningAPersonalCode
                            // A null flag or a missing view state falls through to contact
                            // decoding.
                            if (isScanning != null && !isScanning.value) {
                                mviViewModel.setEvent(BackToLogin(rawValue))
                                continue
                            }
                        }
                        try {
                            val builder = Moshi.Builder()
                            builder.add(KotlinJsonAdapterFactory())
                            // A null result from fromJson fails the !! and, like a parse error,
                            // ends in ScanFailed.
                            val person = builder.build().adapter(ContactPerson::class.java).fromJson(rawValue)!!
                            mviViewModel.setEvent(AddContact(person))
                        } catch (e: Exception) {
                            mviViewModel.setEvent(ScanFailed)
                        }
                    }
                }
    }
}
