package app.navigation.destinations

import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * A destination without navigation arguments: its route is also the direction to it.
 */
interface ScreenDestinationSpec : NavDestination<Unit>, DirectionDestinationSpec {
    override fun argsFrom(savedStateHandle: SavedStateHandle) = Unit
}
