// Moved out of app/ui/ValidatedField.kt, which they shared; out of the build (README).
package app.ui

import android.view.View
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.layoutId
import app.shape.Holder
import app.scroll.HolderRef
import app.scroll.StateList

fun describe(measurable: Measurable): String {
    val id = measurable.layoutId
    // The layout id wins, and tagOf is asked only when the id is null; with neither, the text
    // "null" comes back.
    val finalValue = id ?: CornerStyle.tagOf(measurable)
    return finalValue?.toString() ?: "null"
}

/**
 * Only type 1 gives a HolderRef; any other value gives a StateList.
 */
fun createByType(type: Int): CornerStyle = when (type) {
    1 -> HolderRef()
    else -> StateList()
}

fun updateElevation(view: View, holder: Holder) {
    val overlay = holder.drawableState.elevationOverlay
    if (overlay != null && overlay.enabled) {
        var elevation = 0.0f
        var p = view.parent
        // Adds the elevation of each View ancestor up to the first parent that is not a View;
        // parents at 2f and 4f give 6f.
        while (p is View) {
            elevation += p.elevation
            p = p.parent
        }
        val g = holder.drawableState
        if (g.parentElevation != elevation) {
            g.parentElevation = elevation
            holder.updateZ()
        }
    }
}
