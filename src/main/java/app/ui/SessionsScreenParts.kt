package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.events.SessionsEvent
import app.state.FavouriteRow
import app.sync2.FavouritesViewModel
import app.theme.AppTypography
import app.theme.DividerColor
import app.theme.HintColor
import coil.compose.AsyncImage

/**
 * The rows of the selected favourites list; a row's star asks to remove it from the favourites.
 * [selectedTab] holds the row last pressed.
 */
@Composable
fun SessionsList(
    viewModel: FavouritesViewModel,
    listState: LazyListState,
    selectedTab: MutableIntState,
) {
    val state = viewModel.sessionsState ?: return
    if (state.items.isEmpty() && !state.isRefreshing.value) {
        // Kept scrollable so that pull to refresh still works on an empty list.
        LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
            item {
                Text(
                    text = stringResource(R.string.favourites_empty),
                    style = AppTypography.body,
                    color = HintColor,
                    modifier = Modifier.fillMaxWidth().padding(24.dp),
                )
            }
        }
        return
    }
    LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
        items(state.items, key = { "${it.listIndex}-${it.id}" }) { row ->
            FavouriteRowItem(row) {
                selectedTab.intValue = row.id
                viewModel.onRemoveClicked(row)
            }
            Divider(color = DividerColor)
        }
    }
}

@Composable
private fun FavouriteRowItem(row: FavouriteRow, onRemove: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(
            model = row.image,
            contentDescription = null,
            modifier = Modifier.size(48.dp).clip(CircleShape),
        )
        Spacer(Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(text = row.name.orEmpty(), style = AppTypography.titleMedium)
            if (!row.title.isNullOrEmpty()) {
                Text(text = row.title, style = AppTypography.caption, color = HintColor)
            }
        }
        TextButton(onClick = onRemove) {
            Text(stringResource(R.string.favourites_remove))
        }
    }
}

/** Collects the favourites screen's one-shot updates while the screen is shown. */
@Composable
fun ObserveEvents(viewModel: FavouritesViewModel, onEvent: (SessionsEvent) -> Unit) {
    LaunchedEffect(viewModel) {
        viewModel.screenEvents.collect { onEvent(it) }
    }
}

/** A failed load, in a dialog: retry loads the list again, dismiss keeps what the cache showed. */
@Composable
fun SessionsDialogs(viewModel: FavouritesViewModel) {
    val state = viewModel.sessionsState ?: return
    if (!state.networkError.value) return
    AlertDialog(
        onDismissRequest = { state.networkError.value = false },
        text = { Text(stringResource(R.string.favourites_load_failed)) },
        confirmButton = {
            TextButton(onClick = { viewModel.refresh() }) {
                Text(stringResource(R.string.favourites_retry))
            }
        },
        dismissButton = {
            TextButton(onClick = { state.networkError.value = false }) {
                Text(stringResource(android.R.string.cancel))
            }
        },
    )
}
