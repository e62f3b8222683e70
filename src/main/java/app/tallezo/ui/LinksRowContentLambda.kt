/*
 * Fills a LazyRow scope with one LinkItem per model, passing the three colours through unchanged.
 * Items are keyed by getUniqueId, which Compose requires to be unique within the list. They are
 * typed by showShimmer, so placeholder and loaded items reuse compositions only among their own
 * kind.
 */
package app.tallezo.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Color
import filter.FilterOptionsUIModel

class LinksRowContentLambda(
    private val items: List<FilterOptionsUIModel>,
    private val indicatorColor: Color,
    private val selectedColor: Color,
    private val unselectedColor: Color,
) : Function1<LazyListScope, Unit> {
    override operator fun invoke(scope: LazyListScope) {
        val count = items.size
        scope.items(
            count = count,
            key = { index -> items[index].getUniqueId() },
            contentType = { index -> items[index].showShimmer },
            itemContent = { index ->
                LinkItem(
                    linkItem = items[index],
                    indicatorColor = indicatorColor,
                    selectedColor = selectedColor,
                    unselectedColor = unselectedColor,
                )
            },
        )
    }
}
