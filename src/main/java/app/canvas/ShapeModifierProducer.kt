package app.canvas

import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/**
 * The spotlight tooltip's room for its arrow (ShowShapePicker): [arrowHeight] dp at the top while the
 * arrow points up ([arrowOnTop]), at the bottom while it points down ([arrowOnBottom]).
 */
class ShapeModifierProducer(
    private val arrowHeight: Float,
    private val arrowOnTop: State<Boolean>,
    private val arrowOnBottom: State<Boolean>,
) : () -> Modifier {

    override fun invoke(): Modifier = Modifier.padding(
        top = if (arrowOnTop.value) arrowHeight.dp else 0.dp,
        bottom = if (arrowOnBottom.value) arrowHeight.dp else 0.dp,
    )
}
