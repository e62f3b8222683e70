package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.home2.DetailUiModel
import app.home2.GridUiModel
import app.home2.ListUiModel
import app.home2.PagedUiModel
import app.home2.SeeMoreUiState
import app.home2.TopicItem
import app.investor.InvestorUiModel
import app.session.SessionUIModel
import app.tutorial.model.UserModel
import partner.PartnerUIModel

/** Keeps content clear of the navigation bar at the bottom. */
internal fun Modifier.withBottomInsets(): Modifier = navigationBarsPadding()

/** A row of a home section: its label and what a click on it does. */
private class SectionItem(val label: String, val onClick: () -> Unit)

/**
 * The user home: a header with the user and the header buttons, then the sections (recommended
 * sessions, speakers, sponsors, partners, recommended exhibitors, investors), each with "see more"
 * where the section has a list of its own. Pull to refresh reloads every section.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun SessionScreen(
    modifier: Modifier,
    profile: MutableState<Any?>,
    highlights: MutableState<Any?>,
    sections: List<Any>,
    isRefreshing: State<Boolean>,
    announcements: MutableState<Any?>,
    selectedTab: MutableState<Int>,
    onSpeakersClicked: () -> Unit,
    onAgendaClicked: () -> Unit,
    onShareClicked: () -> Unit,
    onProfileClicked: () -> Unit,
    onSponsorsClicked: () -> Unit,
    onExpandClicked: () -> Unit,
    onCollapseClicked: () -> Unit,
    onDismissClicked: () -> Unit,
    onRefresh: () -> Unit,
    onNotificationsClicked: () -> Unit,
) {
    val refreshState = rememberPullRefreshState(isRefreshing.value, onRefresh)
    // In the order MeetingRoute builds them: agenda, speakers, sponsors, partners, bravano.
    @Suppress("UNCHECKED_CAST")
    val states = sections.map { it as State<Any?> }
    val titles = listOf(
        R.string.home_recommended_sessions,
        R.string.home_speakers,
        R.string.home_sponsors,
        R.string.partners_title,
        R.string.home_exhibitors,
    )
    // Sponsors have no list screen of their own, so their row has no "see more".
    val seeMore = listOf(onAgendaClicked, onSpeakersClicked, null, null, null)

    Column(modifier = modifier.fillMaxSize()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = (profile.value as? UserModel)?.name.orEmpty(),
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.weight(1f).clickable(onClick = onProfileClicked),
            )
            TextButton(onClick = onNotificationsClicked) { Text(stringResource(R.string.home_notifications)) }
            TextButton(onClick = onShareClicked) { Text(stringResource(R.string.home_share)) }
            TextButton(onClick = onProfileClicked) { Text(stringResource(R.string.home_profile)) }
        }
        Box(modifier = Modifier.weight(1f).pullRefresh(refreshState)) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                states.forEachIndexed { index, state ->
                    item(key = "section$index") {
                        Section(stringResource(titles[index]), sectionItems(state.value), seeMore[index])
                    }
                }
                item(key = "investors") {
                    Section(stringResource(R.string.home_investors), sectionItems(highlights.value), null)
                }
                item(key = "statistics") {
                    sectionItems(announcements.value).forEach { Text(it.label, Modifier.padding(20.dp)) }
                }
                item(key = "fullScreen") {
                    Row(modifier = Modifier.padding(horizontal = 20.dp)) {
                        TextButton(onClick = onExpandClicked) { Text(stringResource(R.string.home_full_screen)) }
                        TextButton(onClick = onCollapseClicked) { Text(stringResource(R.string.home_exit_full_screen)) }
                    }
                }
            }
            PullRefreshIndicator(isRefreshing.value, refreshState, Modifier.align(Alignment.TopCenter))
        }
    }
}

@Composable
private fun Section(title: String, items: List<SectionItem>, onSeeMore: (() -> Unit)?) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = title, style = MaterialTheme.typography.titleSmall, modifier = Modifier.weight(1f))
            if (onSeeMore != null) {
                TextButton(onClick = onSeeMore) { Text(stringResource(R.string.see_more)) }
            }
        }
        LazyRow {
            items(items) { item ->
                Text(
                    text = item.label,
                    modifier = Modifier.clickable(onClick = item.onClick).padding(horizontal = 20.dp, vertical = 8.dp),
                )
            }
        }
    }
}

/** The rows of a section's model, whichever of the home's models it holds; placeholders show none. */
private fun sectionItems(model: Any?): List<SectionItem> {
    val items: List<Any> = when (model) {
        is PagedUiModel -> if (model.showShimmer) emptyList() else model.items.firstOrNull().orEmpty()
        is SeeMoreUiState -> if (model.showShimmer) emptyList() else model.topics
        is DetailUiModel -> if (model.showShimmer) emptyList() else model.items
        is ListUiModel -> if (model.showShimmer) emptyList() else model.items
        is GridUiModel -> if (model.showShimmer) emptyList() else model.items
        else -> emptyList()
    }
    return items.mapNotNull { item ->
        when (item) {
            is SessionUIModel -> SectionItem(item.title) { item.onClick?.invoke(item) }
            is TopicItem -> SectionItem(item.name, item.onClick)
            is PartnerUIModel -> SectionItem(item.title.orEmpty()) { item.onClick?.invoke() }
            is InvestorUiModel -> SectionItem(item.name) { item.onClicked?.invoke(item.id) }
            else -> null
        }
    }
}
