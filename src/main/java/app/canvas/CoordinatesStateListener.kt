/*
 * Stores a laid-out element's bounds, taken from the root coordinates, into a shared MutableState
 * each time its coordinates are reported. Storing happens only while the tutorial's overlayEnabled
 * flag is true.
 */
package app.canvas

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates

class CoordinatesStateListener(
    val visibilityGate: tutorial.Tutorial,
    val boundsState: MutableState<Any?>,
    val caseId: Int,
) : Function1<Any?, Any?> {

    /**
     * o must be LayoutCoordinates or the cast throws; every call returns Unit.
     */
    override fun invoke(o: Any?): Any? {
        o as LayoutCoordinates
        // Both caseId paths behave alike. The bounds are stored only while visibilityGate.overlayEnabled is
        // true, and otherwise the previous value stays.
        if (caseId != 0) {
            if (visibilityGate.overlayEnabled) {
                val bounding: LayoutCoordinates = o.findRootCoordinates()
                // The box is measured in root space, with true asking for clipping to the bounds
                // along the path.
                val unclippedBoundsInRoot: Rect? = bounding.localBoundingBoxOf(o, true)
                boundsState.value = unclippedBoundsInRoot
            }
        } else {
            if (visibilityGate.overlayEnabled) {
                val bounding: LayoutCoordinates = o.findRootCoordinates()
                val unclippedBoundsInRoot: Rect? = bounding.localBoundingBoxOf(o, true)
                boundsState.value = unclippedBoundsInRoot
            }
        }
        return Unit
    }
}
