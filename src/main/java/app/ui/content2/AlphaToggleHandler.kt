/*
 * Does one of two jobs chosen by mode. Modes 1 and 2 take a ModuleHolder, build a new view model
 * from the user-updates use case its app component provides, copy enabled into the view state's
 * personal-code flag, and return that view model. Every other mode takes a GraphicsLayerScope,
 * sets its alpha from enabled, and returns Unit.
 */
package app.ui.content2

import androidx.compose.ui.graphics.GraphicsLayerScope
import app.qrcode.QrCodeViewModel as CameraEventHandler
import app.di.ModuleHolder
import app.favourites.MviViewModel
import app.user.GetUserUpdatesUseCase
import qrlogin.QrCodeViewState

class AlphaToggleHandler(
    val mode: Int,
    val enabled: Boolean
) : (Any?) -> Any {
    override operator fun invoke(value: Any?): Any {
        when (this.mode) {
            2 -> {
                // value must be a ModuleHolder, and any other argument makes this cast throw.
                val moduleHolder = value as ModuleHolder
                val getUserUpdatesUseCase: GetUserUpdatesUseCase =
                    moduleHolder.component.appComponent.getUserUpdatesUseCaseProvider.get()
                // A new view model is built on each call, so the flag set below lives only in the
                // instance returned to the caller.
                val viewModel: MviViewModel = CameraEventHandler(getUserUpdatesUseCase)
                // A null view state skips the personal-code flag. A non-null value of another type
                // throws ClassCastException.
                val viewState = viewModel.loadingStateLazy() as QrCodeViewState?
                viewState?.isScanningAPersonalCode?.value = enabled
                return viewModel
            }


            1 -> {
                val moduleHolder = value as ModuleHolder
                val getUserUpdatesUseCase: GetUserUpdatesUseCase =
                    moduleHolder.component.appComponent.getUserUpdatesUseCaseProvider.get()
                val viewModel: MviViewModel = CameraEventHandler(getUserUpdatesUseCase)
                val viewState = viewModel.loadingStateLazy() as QrCodeViewState?
                viewState?.isScanningAPersonalCode?.value = enabled
                return viewModel
            }

            0 -> (value as GraphicsLayerScope).let {
                // Disabled content is drawn at 30% opacity and enabled content fully opaque, so
                // enabled = false gives alpha 0.3.
                it.alpha = if (enabled) 1.0f else 0.3f
            }

            else -> (value as GraphicsLayerScope).let {
                it.alpha = if (enabled) 1.0f else 0.3f
            }
        }
        // The graphics modes reach this line after mutating the scope, so their result is Unit.
        return Unit
    }
}
