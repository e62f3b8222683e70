/*
 * Wires a QrCodeViewModel to a BarcodeAnalyzer through BarcodeResultLambda, which also writes the
 * decoded text into the shown state. scan hands text to StandInCamera for the analyzer, then polls
 * the main looper until the view model posts a QrCodeAction. Three cases are tested: a plain
 * ticket url, a contact code with personal scanning switched on, and a non-contact code in that
 * same mode.
 */
package app.qrcode

import android.app.Application
import android.graphics.RectF
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.ActivityComponent
import app.lambdas.BarcodeResultLambda
import app.scan.BarcodeAnalyzer
import app.scan.PersonResult
import app.scan.QrCodeResult
import app.scan.RectOverlayView
import app.scan.ScanErrorResult
import com.selderia.techne_summit.commons.presentation.model.ContactPerson
import dagger.hilt.android.internal.modules.ApplicationContextModule
import domain.user.CreateUserUseCase
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import qrlogin.AddContactToPhone
import qrlogin.QrCodeAction
import stubs.camera.StandInCamera

/** Scan QR: a code held up to the stand-in camera goes through the app's analyzer to the view model. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class QrCodeViewModelTest {
    private lateinit var viewModel: QrCodeViewModel
    private lateinit var analyzer: BarcodeAnalyzer
    /**
     * This Compose state receives the decoded text. It is fresh for every test, because JUnit
     * creates a new test object per test.
     */
    private val shown = mutableStateOf<String?>(null)

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val component = ActivityComponent(ApplicationContextModule(app))
        viewModel = QrCodeViewModel(component.createUserUseCaseProvider.get() as CreateUserUseCase)
        // The overlay is built from the application context, and its rect is checked after a scan.
        analyzer = BarcodeAnalyzer(RectOverlayView(app), BarcodeResultLambda(shown, viewModel))
    }

    /** Shows [text] to the camera and returns the view model's one-shot update. */
    private fun scan(text: String): QrCodeAction {
        StandInCamera.show(analyzer, text)
        val deadline = System.currentTimeMillis() + 10_000
        // On a ten-second timeout state is still null, and the cast below then throws.
        while (viewModel.state.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel.state.value as QrCodeAction
    }

    @Test
    fun ticketUrlComesBackAsTheScanResult() {
        val update = scan("https://tickets.example/t/1001")
        // With personal scanning off, the raw text comes back unchanged as a QrCodeResult.
        assertEquals(QrCodeResult("https://tickets.example/t/1001"), update.toScanResult())
        // The lambda shows the same text, and the overlay holds the expected rectangle once the
        // scan is done.
        assertEquals("https://tickets.example/t/1001" to RectF(40f, 40f, 200f, 200f), shown.value to analyzer.overlay.rect)
    }

    @Test
    fun personalCodeAddsTheContact() {
        // The flag is set before scanning, so the view model treats the scanned text as a contact.
        viewModel.loadingState!!.isScanningAPersonalCode.value = true
        val person = ContactPerson(7, "Ada Lovelace", "+20100000000", "ada@example.com", "Engines", "Analyst")
        // The contact's toString() is the scanned text. The view model must read back the same
        // fields to build an equal ContactPerson.
        val update = scan(person.toString())
        assertEquals(AddContactToPhone(person), update)
        assertEquals(PersonResult(person), update.toScanResult())
    }

    @Test
    fun badPersonalCodeFailsTheScan() {
        viewModel.loadingState!!.isScanningAPersonalCode.value = true
        // In personal mode a ticket url is not a contact, so the update maps to ScanErrorResult.
        assertEquals(ScanErrorResult, scan("https://tickets.example/t/1001").toScanResult())
    }
}
