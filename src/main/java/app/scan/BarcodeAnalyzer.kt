package app.scan

import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

/**
 * The camera's frame analyzer on the QR scan screen: ML Kit decodes each frame, and [onDecoded]
 * boxes what it found on [overlay] and hands the barcodes to [onResult].
 */
class BarcodeAnalyzer(
    val overlay: RectOverlayView,
    val onResult: (List<Barcode>) -> Any?,
) : ImageAnalysis.Analyzer {

    /** From analysis-image to overlay coordinates; set on every frame. */
    var scaleX = 1f
    var scaleY = 1f

    /** Where the scanner's decoded barcodes go. */
    val onDecoded = BarcodesListener(this)

    private val scanner by lazy {
        BarcodeScanning.getClient(BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build())
    }

    @OptIn(markerClass = [ExperimentalGetImage::class])
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image ?: return imageProxy.close()
        // The analysis image is turned a quarter from the portrait preview, so width and height swap.
        scaleX = overlay.width / imageProxy.height.toFloat()
        scaleY = overlay.height / imageProxy.width.toFloat()
        scanner.process(InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees))
            .addOnSuccessListener(onDecoded)
            .addOnCompleteListener { imageProxy.close() }
    }
}
