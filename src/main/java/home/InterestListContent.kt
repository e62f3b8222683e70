/*
 * Fills a lazy list in one of two layouts picked by mode. Mode 0 adds one row per element of the
 * items list. Any other mode adds a fixed run of single rows built around a session details model.
 * It serves as a LazyListScope content function, so it reads the three states each time it is
 * invoked.
 */
package home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.actions2.ListContentLambda2
import app.items.AddTopicItem
import app.ui.actions.CompositeActionHandler
import app.lazy.ListItemKeyGetter
import app.lists.ItemKeySelector
import app.meeting.ui.LazyItemContent
import app.session.SessionDetailsModel
import app.topics.TopicItem

class InterestListContent(
    private val items: State<Any?>,
    private val onSelect: State<Any?>,
    private val uiState: State<Any?>,
    private val mode: Int
): (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when(mode){
            0-> {
                // Mode 0 needs items to hold a List, and a null or other value fails this cast.
                val itemList = items.value as List<*>
                scope.items(
                    count = itemList.size,
                    key = CompositeActionHandler(17, ItemKeySelector(12), itemList),
                    itemContent = ListContentLambda2(
                        onSessionReading = onSelect,
                        items = itemList,
                        onAddFavouriteClick = uiState,
                        mode = 2,
                    ),
                    contentType = ListItemKeyGetter(14, itemList)
                )
            }

            else -> {
                scope.item { LazyItemContent(
                    items = items,
                    onAddTopic1 = onSelect,
                    mode = 1
                ) }
                scope.item { LazyItemContent(
                    items = items,
                    onAddTopic1 = uiState,
                    mode = 2
                ) }
                (items.value as SessionDetailsModel?)?.about?.let {
                    // This row is added only when the model and its about value are both non-null,
                    // between the two header rows and the add row.
                    scope.item { TopicItem(onAddTopic1 = it, items = items) }
                }
                scope.item { AddTopicItem() }
            }
        }
    }
}
