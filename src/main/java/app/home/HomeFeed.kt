package app.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.city.EventDomainModel
import app.home2.DetailUiModel
import app.home2.GridUiModel
import app.home2.ListUiModel
import app.home2.PagedUiModel
import app.home2.SeeMoreUiState
import app.home2.TopicItem
import app.investor.InvestorUiModel
import app.session.SessionUIModel
import app.tutorial.model.UserModel as UserUiModel
import partner.PartnerUIModel

/** A row of a home section: its label and what a click on it does. */
private class SectionItem(val label: String, val onClick: () -> Unit)

/**
 * The home feed under the header: the user's event with the ticket button, then the sections of
 * [currentList] (each a state of the view model: recommended sessions, speakers, sponsors, partners,
 * investors), each with "see more" where the section has a list of its own. A section without items
 * (still loading, or empty) shows nothing.
 */
@Composable
fun HomeFeed(
    onQuickCheckInTicketClicked: () -> Unit,
    onSeeMoreRecommendedSessionsClicked: () -> Unit,
    onSeeMoreOurSpeakersClicked: () -> Unit,
    onSeeMoreGreatestInvestors: () -> Unit,
    userEvent: State<Any?>,
    userState: State<UserUiModel?>,
    currentList: List<Any?>,
) {
    val titles = listOf(
        R.string.home_recommended_sessions,
        R.string.home_speakers,
        R.string.home_sponsors,
        R.string.partners_title,
        R.string.home_investors,
    )
    val seeMore = listOf(onSeeMoreRecommendedSessionsClicked, onSeeMoreOurSpeakersClicked, null, null, onSeeMoreGreatestInvestors)
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item(key = "event") {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = (userEvent.value as? EventDomainModel)?.name.orEmpty(),
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.weight(1f),
                )
                if (userState.value != null) {
                    TextButton(onClick = onQuickCheckInTicketClicked) { Text(stringResource(R.string.ticket_action)) }
                }
            }
        }
        currentList.forEachIndexed { index, section ->
            item(key = "section$index") {
                val items = sectionItems((section as? State<*>)?.value)
                if (items.isNotEmpty()) Section(stringResource(titles[index]), items, seeMore.getOrNull(index))
            }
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
