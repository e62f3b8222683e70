/*
 * Draws and reports what ML Kit decoded from one camera frame: the results go to the analyzer's
 * onResult, and each barcode's box, scaled by the analyzer's per-frame factors, goes to its
 * overlay.
 */
package app.scan

import android.graphics.RectF
import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.barcode.common.Barcode

/** The barcode analyzer's success listener (was CallbackAdapter case 4). */
class BarcodesListener(@JvmField val captured: Any?) : OnSuccessListener<List<Barcode>> {

    override fun onSuccess(arg: List<Barcode>?) {
                val analyzer = captured as BarcodeAnalyzer
                val overlay = analyzer.overlay
                val results = (arg as List<Barcode>?)!!
                if (!results.isEmpty()) {
                    analyzer.onResult.invoke(results)
                    // Each bounded barcode replaces the overlay's rect, so when a frame holds
                    // several codes, the last one with a box is shown.
                    for (result in results) {
                        val boundingBox = result.boundingBox
                        if (boundingBox != null) {
                            // With scaleX 2, a left edge at 100 image pixels lands at 200 on the
                            // overlay.
                            val newRect = RectF(
                                boundingBox.left * analyzer.scaleX,
                                boundingBox.top * analyzer.scaleY,
                                boundingBox.right * analyzer.scaleX,
                                boundingBox.bottom * analyzer.scaleY
                            )
                            overlay.rect = newRect
                        }
                    }
                } else {
                    // With no barcodes in this frame, an empty rect removes the previous frame's
                    // box.
                    overlay.rect = RectF()
                }
    }
}
