package app.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.city.EventDomainModel
import app.home2.DetailUiModel
import app.home2.GridUiModel
import app.home2.PagedUiModel
import app.home2.SeeMoreUiState
import app.investor.InvestorUiModel
import app.tutorial.model.UserModel as UserUiModel
import app.ui.ListSection
import app.ui.ProfileDetails
import app.ui.RetryErrorScreen
import app.ui.SeeMoreContent
import app.ui.SeeMoreSection
import app.ui2.showTitleItem
import app.ui4.StringWrapper
import app.ui4.TitleItemUiModel

/**
 * A section of the home feed as the route hands it on: the view model's state of the section
 * ([content]), its error flag ([failed], raised by the view model's ResultHandler) and the reload a
 * failed section's retry runs.
 */
class HomeSection(private val content: State<Any?>, val failed: State<Boolean>, val retry: () -> Unit) : State<Any?> {
    override val value: Any? get() = content.value
}

/**
 * The home feed under the header: the user's event with the ticket button, then the sections of
 * [currentList] (recommended sessions, speakers, sponsors, partners, investors). The recommended
 * sessions are the first commit's SeeMoreSection, the investors its SeeMoreContent (their names);
 * the speakers, sponsors and partners, for which the first commit has no section body, are its title
 * row over a ListSection. A section without items (still loading, or empty) shows nothing; a failed
 * one shows the retry.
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
                val home = section as? HomeSection
                val model = (section as? State<*>)?.value
                if (home?.failed?.value == true) {
                    Box(modifier = Modifier.fillMaxWidth().height(240.dp)) { RetryErrorScreen(onRetry = home.retry) }
                } else key(model) {
                    // SeeMoreSection and SeeMoreContent read their state once; a new model is a new section.
                    when (index) {
                        0 -> sessions(model)?.let { SeeMoreSection(remember { mutableStateOf(it) }, false, onSeeMoreRecommendedSessionsClicked) }
                        1 -> rows(model)?.let { TitledRows(R.string.home_speakers, it, onSeeMoreOurSpeakersClicked) }
                        2 -> rows(model)?.let { TitledRows(R.string.home_sponsors, it, null) }
                        3 -> rows(model)?.let { TitledRows(R.string.partners_title, it, null) }
                        else -> investors(model)?.let {
                            // Its members list scrolls within the feed, so its height is bounded.
                            Box(modifier = Modifier.heightIn(max = 400.dp)) { SeeMoreContent(remember { mutableStateOf(it) }, onSeeMoreGreatestInvestors) }
                        }
                    }
                }
            }
        }
    }
}

/** A section with its title (the first commit's title row, with "see more" where [onSeeMore] is given) over its rows. */
@Composable
private fun TitledRows(title: Int, items: List<Any>, onSeeMore: (() -> Unit)?) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp)) {
        showTitleItem(
            TitleItemUiModel(
                title = StringWrapper(title),
                hasSeeMore = onSeeMore != null,
                onSeeMoreClicked = onSeeMore ?: {},
                showShimmer = false,
            )
        )
        ListSection(items)
    }
}

/** The loaded recommended sessions as SeeMoreSection takes them; null while placeholders stand or when there are none. */
private fun sessions(model: Any?): SeeMoreUiState? = (model as? PagedUiModel)?.takeUnless { it.showShimmer }
    ?.items?.firstOrNull()?.takeIf { it.isNotEmpty() }?.let { SeeMoreUiState(it, false) }

/** The loaded rows of the speakers (SeeMoreUiState) or of the sponsors or partners (DetailUiModel); null while placeholders stand or when there are none. */
private fun rows(model: Any?): List<Any>? = when (model) {
    is SeeMoreUiState -> model.takeUnless { it.showShimmer }?.items
    is DetailUiModel -> model.takeUnless { it.showShimmer }?.items
    else -> null
}?.takeIf { it.isNotEmpty() }

/** The loaded investors' names as SeeMoreContent takes them; null while placeholders stand or when there are none. */
private fun investors(model: Any?): ProfileDetails? = (model as? GridUiModel)?.takeUnless { it.emo }
    ?.investors?.filterIsInstance<InvestorUiModel>()?.takeIf { it.isNotEmpty() }?.let { list -> ProfileDetails(list.map { it.name }, false) }
