package app.ui2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.agenda.entity.SessionEntity
import app.components.RefreshableContent
import app.filter.FilterResultsNavigation
import app.filter.model.SessionsFilterUIModel
import app.pass.PassAccess
import app.theme.AppTypography
import app.theme.DividerColor
import app.theme.HeaderTitleColor
import app.theme.HintColor
import app.theme.PrimaryBackground
import com.selderia.techne_summit.R

/**
 * The filter results: a header (close, and the filter icon that shows or hides the filter's
 * actions: clear it, or apply it again / change it), then the sessions under date headers; pull
 * to refresh; with no session, an empty text and retry.
 */
@Composable
fun FilterResultsContent(
    modifier: Modifier?,
    shouldAnimate: Boolean,
    isVisible: MutableState<Boolean>,
    onApplyClicked: () -> Unit,
    onClearClicked: () -> Unit,
    hasFilterItems: State<Boolean>,
    filterItems: List<SessionEntity>,
    onCloseClicked: () -> Unit,
    onRetryClicked: () -> Unit,
    onSortClicked: () -> Unit,
    onRefresh: () -> Unit,
    onItemClicked: (SessionEntity) -> Unit,
    onHeaderClicked: () -> Unit,
    onFilterChanged: (SessionsFilterUIModel) -> Unit,
) {
    Column(modifier = (modifier ?: Modifier).fillMaxSize().background(PrimaryBackground)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onCloseClicked) {
                Icon(painterResource(R.drawable.ic_arrow_back), contentDescription = null)
            }
            Text(
                text = stringResource(R.string.filter_results_title),
                style = AppTypography.header,
                color = HeaderTitleColor,
                modifier = Modifier.weight(1f).clickable(onClick = onHeaderClicked),
            )
            TextButton(onClick = onSortClicked) {
                Text(stringResource(R.string.filter_results_filter))
            }
        }
        if (isVisible.value) {
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                TextButton(onClick = onClearClicked) { Text(stringResource(R.string.filter_results_clear)) }
                TextButton(onClick = onApplyClicked) { Text(stringResource(R.string.filter_results_apply)) }
            }
        }
        Divider(color = DividerColor)
        RefreshableContent(isRefreshing = false, onRefresh = onRefresh, modifier = Modifier.fillMaxSize()) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                if (!hasFilterItems.value) {
                    item {
                        Column(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
                            Text(stringResource(R.string.filter_results_empty), color = HintColor)
                            TextButton(onClick = onRetryClicked) { Text(stringResource(R.string.filter_results_retry)) }
                        }
                    }
                }
                // Sessions come ordered by date: a header starts each date.
                filterItems.forEachIndexed { index, session ->
                    if (index == 0 || filterItems[index - 1].date != session.date) {
                        item(key = "date-${session.date}") {
                            Text(
                                text = session.date.orEmpty(),
                                style = AppTypography.titleSmall,
                                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                            )
                        }
                    }
                    item(key = "session-${session.id}-$index") {
                        FilterResultRow(session) { onItemClicked(session) }
                    }
                }
            }
        }
    }
}

@Composable
private fun FilterResultRow(session: SessionEntity, onClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp),
    ) {
        Text(text = session.name.orEmpty(), style = AppTypography.titleMedium)
        val details = listOfNotNull(session.time, session.venue).joinToString(" · ")
        if (details.isNotEmpty()) {
            Text(text = details, style = AppTypography.caption, color = HintColor)
        }
    }
    Divider(color = DividerColor)
}

/** Takes the filter results screen where its view model sends it. */
fun handleNavigationEvent(event: FilterResultsNavigation, navController: NavHostController, context: Context) {
    when (event) {
        FilterResultsNavigation.Back, FilterResultsNavigation.EditFilter -> navController.popBackStack()
        is FilterResultsNavigation.OpenSession -> navController.navigate("agenda_details_screen/${event.sessionId}")
    }
}

/** A filter option's row: its title, marked when selected. */
@Composable
fun PassAccessDetailsContent(passAccess: PassAccess, titleColor: Color, valueColor: Color, iconColor: Color) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(text = passAccess.title.orEmpty(), color = if (passAccess.isSelected) valueColor else titleColor)
        if (passAccess.isSelected) {
            Icon(Icons.Default.Check, contentDescription = null, tint = iconColor)
        }
    }
}
