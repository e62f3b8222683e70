/*
 * Two identical composables take a toast flag, an optional camera event handler (an import alias
 * for `QrCodeViewModel`) and a back navigator that carries a `ScanResult`. Each one makes sure it
 * has a view model, then hands it and the navigator to `renderContent`. If the caller leaves the
 * view model out, the default argument gets one from Hilt through its assisted factory. If the
 * caller passes null, the body makes the same Hilt request. Because Hilt view models are stored
 * per `ViewModelStoreOwner`, `toast` only matters when the view model is first created for that
 * owner.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.qrcode.QrCodeViewModel as CameraEventHandler
import app.scan.ScanResult
import com.ramcosta.composedestinations.result.ResultBackNavigator

/**
 * The class holds only companion members, so callers use `ProfileComposables.BindViewModelScreen`
 * and the Alt version without an instance.
 */
abstract class ProfileComposables {

    companion object {

        /**
         * The default argument runs during composition only when the caller leaves it out. Both
         * that path and the null fallback ask for the same view model class from the current
         * owner, so a later call with a different `toast` gets the existing instance unchanged.
         */
        @Composable
        fun BindViewModelScreenAlt(toast: Boolean,viewModel: CameraEventHandler? = hiltViewModel<CameraEventHandler, CameraEventHandler.Factory>(
            creationCallback = { factory -> factory.create(toast) }
        ),args: ResultBackNavigator<ScanResult>) {
            // A destination passes null for the view model of its nav back stack entry.
            val viewModel = viewModel ?: hiltViewModel<CameraEventHandler, CameraEventHandler.Factory>(
                creationCallback = { factory -> factory.create(toast) }
            )
            // By this point the local `viewModel` shadows the nullable parameter and is never
            // null.
            renderContent(viewModel, args)
        }

        /**
         * The body is identical to `BindViewModelScreenAlt`. Within one owner, the two functions
         * share one view model instance.
         */
        @Composable
        fun BindViewModelScreen(toast: Boolean,viewModel: CameraEventHandler? = hiltViewModel<CameraEventHandler, CameraEventHandler.Factory>(
            creationCallback = { factory -> factory.create(toast) }
        ),args: ResultBackNavigator<ScanResult>) {
            // A destination passes null for the view model of its nav back stack entry.
            val viewModel = viewModel ?: hiltViewModel<CameraEventHandler, CameraEventHandler.Factory>(
                creationCallback = { factory -> factory.create(toast) }
            )
            renderContent(viewModel, args)
        }
    }
}
