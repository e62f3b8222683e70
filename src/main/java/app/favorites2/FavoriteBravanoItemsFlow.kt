package app.favorites2

import app.exhibitor.ListItem
import app.exhibitor.model.FavoritesExhibitorDBEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits each list of favorites_bravano rows of [flow] as exhibitor list items (was SelectorFlow
 * kind 14, which collects through SelectorCollector mode 29; that collector is not in the
 * repository, so each row becomes a list item through the entity's own
 * FavoritesExhibitorDBEntity.toExhibitorEntity).
 */
class FavoriteBravanoItemsFlow(val flow: Flow<Any?>) : Flow<List<ListItem>> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<List<ListItem>>) {
        flow.collect { value ->
            collector.emit((value as List<FavoritesExhibitorDBEntity>).map { it.toExhibitorEntity() })
        }
    }
}
