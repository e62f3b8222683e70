package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

/** CreationExtras keys the app sets (LifecycleAwaits.withCallback): Hilt's creation-callback key. */
object CallbackKeys {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATION_CALLBACK: CreationExtras.Key<(Any?) -> Any?> =
        HiltViewModelFactory.CREATION_CALLBACK_KEY as CreationExtras.Key<(Any?) -> Any?>
}
