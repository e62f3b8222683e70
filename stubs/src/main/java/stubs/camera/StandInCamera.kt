// Stand-in for the device camera and ML Kit's on-device decoder (there is no camera here): it holds
// a code up to the app's barcode analyzer as if a frame had shown it and the decoder had read its
// text, so the analyzer's own result path (overlay box, result lambda, view model) handles it.
package stubs.camera

import android.graphics.Point
import android.graphics.Rect
import app.scan.BarcodeAnalyzer
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource

object StandInCamera {

    /** One frame in which the decoder read [text] from a QR code at [box] (analysis coordinates). */
    fun show(analyzer: BarcodeAnalyzer, text: String, box: Rect = Rect(40, 40, 200, 200)) {
        analyzer.onDecoded.onSuccess(listOf(Barcode(DecodedText(text, box))))
    }

    /** A decoded QR code carrying plain text. */
    private class DecodedText(private val text: String, private val box: Rect) : BarcodeSource {
        override fun getFormat() = Barcode.FORMAT_QR_CODE
        override fun getValueType() = Barcode.TYPE_TEXT
        override fun getBoundingBox() = Rect(box)
        override fun getCalendarEvent(): Barcode.CalendarEvent? = null
        override fun getContactInfo(): Barcode.ContactInfo? = null
        override fun getDriverLicense(): Barcode.DriverLicense? = null
        override fun getEmail(): Barcode.Email? = null
        override fun getGeoPoint(): Barcode.GeoPoint? = null
        override fun getPhone(): Barcode.Phone? = null
        override fun getSms(): Barcode.Sms? = null
        override fun getUrl(): Barcode.UrlBookmark? = null
        override fun getWifi(): Barcode.WiFi? = null
        override fun getDisplayValue() = text
        override fun getRawValue() = text
        override fun getRawBytes() = text.toByteArray()
        override fun getCornerPoints() = arrayOf(
            Point(box.left, box.top), Point(box.right, box.top), Point(box.right, box.bottom), Point(box.left, box.bottom),
        )
    }
}
