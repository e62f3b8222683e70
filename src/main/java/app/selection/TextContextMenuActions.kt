package app.selection

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.round

/**
 * WrappedAction's text context menu cases (4 and 5), moved out: the context menu API is Compose
 * 1.8's, not on this class path.
 */
class TextContextMenuActions(
    private val caseIndex: Int,
    private val first: Any?,
    private val second: Any?
) : () -> Any? {

    override fun invoke(): Any? {
        when (caseIndex) {
            4 -> {
                val packedValue = (first as TextContextMenuDataProvider).position((second as () -> Any?).invoke() as LayoutCoordinates).round()
                return packedValue
            }
            5 -> {
                (first as TextContextMenuItem).onClick.invoke(second as TextContextMenuSession)
                return Unit
            }
        }
        return Unit
    }
}
