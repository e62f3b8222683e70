/*
 * Fills a lazy list scope. When placeholderItems is empty it adds a single item built from the
 * palette and the first and last index. Otherwise it walks rows, adding a sticky header for each
 * SessionListHeaderModel and a keyed item for each SessionUIModel.
 */
package app.compose4

import app.agenda.ui.ColorValue
import app.agenda.ui2.SwitchFunction4
import app.composable.ComposableLambdaHolder
import app.feed.ItemComposables
import app.functions.Callback1
import app.functions.NoArgAction
import app.lazy2.LazyListScope
import app.session.SessionBaseUiModel
import app.session.SessionListHeaderModel
import app.session.SessionUIModel

class LazyListContentLambda(
    val placeholderItems: List<Any>,
    val rows: List<SessionBaseUiModel>,
    val firstIndex: Int,
    val lastIndex: Int,
    val palette: ColorValue,
    val onItemAction: Callback1,
    val onSelect: NoArgAction,
    val onLongPress: Callback1
) : Callback1 {
    override fun invoke(anyArg: Any): Any {
        val anyArg1 = anyArg as LazyListScope
        // placeholderItems is only checked for emptiness, and its elements are never read.
        if(placeholderItems.isEmpty()){
            val model = LazyItemContent(palette, firstIndex, lastIndex, 0)
            LazyListScope.item(anyArg1, null, ComposableLambdaHolder(-1666432429, model, true), 3)
        } else {

            val rows = rows

            for(row in rows) {

                if(row is SessionListHeaderModel) {

                    val header = row as SessionListHeaderModel

                    // Header keys come from System.identityHashCode, so a new header instance gets
                    // a new key even when its contents are equal.
                    val IdentityHashCode = System.identityHashCode(header)
                    LazyListScope.stickyHeader(anyArg1, IdentityHashCode, ComposableLambdaHolder(-1527916669, SwitchFunction4(header, 1), true), 2)

                }
                else  if(row is SessionUIModel){

                    val model = row as SessionUIModel

                    val id =  model.id

                    // Session items are keyed by model.id, and rows of any other
                    // SessionBaseUiModel subtype add nothing to the list.
                    LazyListScope.item(anyArg1, id, ComposableLambdaHolder(1945895366,  ItemComposables(model, this.onItemAction, this.onSelect, this.onLongPress, 2), true), 2)

                }
            }
        }
        return Unit
    }
}
