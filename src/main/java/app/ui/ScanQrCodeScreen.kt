package app.ui

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView as WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import app.qrcode.QrCodeViewModel as WebViewHolder
import app.scan.RectOverlayView
import app.scan.ScanResult
import com.ramcosta.composedestinations.result.ResultBackNavigator

// The scan QR screen of the main graph (ScreenRoute.ScanQrCodeScreen), under its web-view names:
// WebView is the camera preview, WebChromeClientHandler binds the camera (app/ui/ScanQrContent.kt),
// webViewStatus hands the view model's state to the host activity and webView sends the scan back.
// --- WebView Screen ---
@Composable
internal fun webViewScreen(webViewHolder: WebViewHolder = hiltViewModel(), navArgs: ResultBackNavigator<ScanResult>) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Reads of this state and of the permission inside `update` rerun that block when they change.
    // Each rerun builds a new handler that holds the current callback.
    var filePathCallback by remember { mutableStateOf<ProcessCameraProvider?>(null) }

    val rect = remember { RectOverlayView(context) }
    val hasPermission = rememberCameraPermission()
    AndroidView(
        factory = { WebView(it) },
        modifier = Modifier.fillMaxSize(),
        update = {
            WebChromeClientHandler(
                context = context,
                rect = rect,
                filePathCallback = filePathCallback,
                lifecycleOwner = lifecycleOwner,
                previewView = it,
                hasPermission = hasPermission.value,
            ).handleWebViewActivityResult(
                webViewHolder = webViewHolder,
                onFileChooserInvoked = {
                    filePathCallback = it
                },
            )
        },
    )
    AndroidView(
        factory = { rect },
        modifier = Modifier,
    )
    webViewStatus(webViewHolder = webViewHolder)
    webView(
        webViewHolder = webViewHolder,
        navArgsHolder = navArgs::navigateBack,
    )
}

/** The scan view model's loading states and messages go to the host activity's global state. */
@Composable
fun webViewStatus(webViewHolder: WebViewHolder) = ViewModelStateHandler(webViewHolder)
