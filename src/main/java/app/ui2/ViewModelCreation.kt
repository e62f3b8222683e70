package app.ui2

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * The [viewModelClass] instance of [viewModelStoreOwner], made by [factory] (the owner's default
 * factory when null) with [extras].
 */
@Composable
fun <T : ViewModel> createViewModel(
    viewModelClass: Class<T>,
    viewModelStoreOwner: ViewModelStoreOwner,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras,
): T = viewModel(viewModelClass, viewModelStoreOwner, null, factory, extras)
