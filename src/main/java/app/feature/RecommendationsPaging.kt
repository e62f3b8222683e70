package app.feature

import app.paging.PageData
import app.paging.PageItem
import app.paging4.PagingController
import app.pagestate.ListItem
import app.pagestate.LoadingInitial
import app.pagestate.NoData
import app.pagestate.PagingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// The recommendations lists' controllers as the view model's collectors and reload jobs use them

/** The list's states: its rows, or the first load running, or no rows once the load is done. */
val PagingController.flow: Flow<PagingState>
    get() = pagingData.state.map { it.toPagingState() }

/** Loads the list again from its first page. */
suspend fun PagingController.reset() = refresh()

fun PageData.toPagingState(): PagingState = PagingState(
    when {
        items.isNotEmpty() -> items.map { val row = (it as PageItem).content; ListItem(row.id, row) }
        endReached && !isLoading -> listOf(NoData(0))
        else -> listOf(LoadingInitial(0))
    }
)
