package app.flow

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import tutorial.SpotlightData
import tutorial.Tutorial

/**
 * One value of the spotlight overlay's current step (StoryViewer), read from [state] by [kind]: from a
 * SpotlightData 3 its tutorial and 4 its target's bounds; from a Tutorial 5 its background alpha, 6
 * its target shape, 7 its tooltip's horizontal spacing, 8 its content, 9 its tooltip shape, 10 its
 * title and 11 whether it shows an indicator; from the bounds 12 their size (zero without bounds).
 * The state is read afresh on every call (StateReader's cases 3 to 12).
 */
class StateProjection(private val state: State<*>, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        3 -> (state.value as SpotlightData).tutorialType
        4 -> (state.value as SpotlightData).rect
        5 -> (state.value as Tutorial).backgroundAlpha
        6 -> (state.value as Tutorial).targetShape
        7 -> (state.value as Tutorial).tooltipHorizontalSpacing
        8 -> (state.value as Tutorial).content
        9 -> (state.value as Tutorial).tooltipShape
        10 -> (state.value as Tutorial).title
        11 -> (state.value as Tutorial).showIndicator
        12 -> (state.value as Rect?)?.size ?: Size.Zero
        else -> error("no projection $kind")
    }
}
