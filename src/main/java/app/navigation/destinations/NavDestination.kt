package app.navigation.destinations

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.spec.DestinationSpec

/**
 * A destination of this module with navigation arguments of type [T]: the library's
 * [DestinationSpec], as its code generator names it per module (TypedDestination).
 */
interface NavDestination<T> : DestinationSpec<T> {
    /**
     * Reads the arguments a view model's SavedStateHandle holds the same way as the entry's bundle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): T =
        argsFrom(bundleOf(*savedStateHandle.keys().map { it to savedStateHandle.get<Any?>(it) }.toTypedArray()))
}
