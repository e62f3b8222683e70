/*
 * Lays out the recommendations screen as one vertically scrolling column of horizontal card rows,
 * each fed by its own PagingController and LazyListState from the caller. Each row collects its
 * controller's paging state, unwraps every PageItem to its content data and casts that to the card
 * model it draws, so each controller must hold items of the matching type. The next page is
 * requested from a trailing item at the end of each LazyRow. Emptiness flags from the caller
 * decide whether the exhibitor and session rows and the empty message appear.
 */
package app.ui.bravano

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.paging.PageItem
import app.paging4.PagingController
import app.session.SessionUIModel
import app.theme.SessionCardBackground
import app.ui.CompanyTitleRow
import app.ui2.AppText
import app.ui2.BorderStyle
import app.ui2.ImageWithInitials
import matching.RecommendedUserUIModel
import ui.image.ImageWithInitialsModel

/**
 * The recommendations, a row of cards each: the members, the exhibitors (each with its star) and the sessions,
 * paged as each row reaches its end; a list without rows is left out. Users who may switch modes are offered
 * matchmaking.
 */
@Composable
fun BravanoScreenLists(
    sessionsSource: PagingController,
    sessionsListState: LazyListState,
    onViewDetailsButtonClickedRestricted: () -> Unit,
    canSwitchScreenMode: State<Boolean>,
    onTryMatchmakingClicked: () -> Unit,
    recommendedUsersSource: PagingController,
    recommendedUsersListState: LazyListState,
    recommendedUserListSize: MutableState<*>,
    isBravanoListEmpty: State<Boolean>,
    isRefreshing: State<Boolean>,
    bravanoListSource: PagingController,
    bravanoListState: LazyListState,
    isSessionsListEmpty: State<Boolean>,
) {
    // verticalScroll wraps the whole column, so the LazyRows inside scroll only sideways.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        if (canSwitchScreenMode.value) {
            TextButton(onClick = onTryMatchmakingClicked, modifier = Modifier.padding(horizontal = 8.dp)) {
                Text(text = stringResource(R.string.recommendations_try_matchmaking))
            }
        }
        // The members row is always composed; CardsRow itself draws nothing until it has loaded
        // rows.
        CardsRow(R.string.recommendations_members, recommendedUsersSource, recommendedUsersListState) { MemberCard(it as RecommendedUserUIModel) }
        if (!isBravanoListEmpty.value) {
            // Exhibitors are drawn with the same MemberCard, so this controller's items must also
            // be RecommendedUserUIModel.
            CardsRow(R.string.recommendations_exhibitors, bravanoListSource, bravanoListState) { MemberCard(it as RecommendedUserUIModel) }
        }
        if (!isSessionsListEmpty.value) {
            CardsRow(R.string.recommendations_sessions, sessionsSource, sessionsListState) {
                SessionCard(it as SessionUIModel, onViewDetailsButtonClickedRestricted)
            }
        }
        // Member emptiness is read from the controller here, while exhibitors and sessions rely on
        // the caller's flags.
        val noMembers = recommendedUsersSource.pagingData.state.collectAsState().value.items.isEmpty()
        // The empty message needs all three lists empty and no refresh running; while isRefreshing
        // is true nothing is shown, even with no members.
        if (noMembers && isBravanoListEmpty.value && isSessionsListEmpty.value && !isRefreshing.value) {
            Text(text = stringResource(R.string.recommendations_empty), modifier = Modifier.padding(16.dp))
        }
    }
}

/** [title] over [source]'s loaded rows, each drawn by [card]; nothing while it has none. */
@Composable
private fun CardsRow(title: Int, source: PagingController, state: LazyListState, card: @Composable (Any?) -> Unit) {
    // Collecting the state makes the row recompose each time the controller publishes a page.
    val page by source.pagingData.state.collectAsState()
    // Every item must be a PageItem, and its content.data is what the card receives.
    val rows = page.items.map { (it as PageItem).content.data }
    // Returning before the title hides the whole section, heading included, until the first page
    // arrives.
    if (rows.isEmpty()) return
    AppText(text = stringResource(title), modifier = Modifier.padding(16.dp, 12.dp), style = MaterialTheme.typography.h6)
    LazyRow(state = state, contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        items(rows) { card(it) }
        // The trailing item exists only while more pages remain, and it is composed once the user
        // scrolls to the row's end.
        if (!page.endReached) {
            // Keyed on rows.size, the effect runs again after each page grows the list, say from
            // 10 rows to 20, if the end item is still composed. runCatching swallows any failure
            // from loadMore so it does not escape the effect.
            item { LaunchedEffect(rows.size) { runCatching { source.loadMore() } } }
        }
    }
}

/** A member or exhibitor: picture, name, company and title; its star (the favourite) and, when it can chat, chat. */
@Composable
private fun MemberCard(row: RecommendedUserUIModel) {
    // The whole card is the tap target; a null onClick makes the tap do nothing.
    Column(
        modifier = Modifier.width(220.dp).background(SessionCardBackground).clickable { row.onClick?.invoke(row) }.padding(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ImageWithInitials(ImageWithInitialsModel(row.name, row.image, 56, row.showShimmer, 1, BorderStyle))
        AppText(text = row.name, modifier = Modifier.padding(top = 8.dp), style = MaterialTheme.typography.subtitle1)
        // showShimmer goes to both the picture and the company row, so both show their loading
        // look together.
        CompanyTitleRow(row.companyName, row.title, row.showShimmer, Arrangement.Center)
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { row.onAddToFavorites?.invoke(row) }) {
                // The star glyph follows isAddedToFavourites; the tap only hands the row to
                // onAddToFavorites, and nothing here changes the flag.
                Text(text = if (row.isAddedToFavourites) "\u2605" else "\u2606", style = MaterialTheme.typography.h6)
            }
            if (row.showChatIcon) {
                // The chat callback receives 0 as its first argument, together with the row.
                TextButton(onClick = { row.onChatClicked?.invoke(0, row) }) { Text(text = stringResource(R.string.recommendations_chat)) }
            }
        }
    }
}

/** A session: title, when and where; a restricted one's tap tells so; its add to (or remove from) the agenda. */
@Composable
private fun SessionCard(row: SessionUIModel, onViewDetailsButtonClickedRestricted: () -> Unit) {
    // A restricted session never reaches its own onClick; the tap goes to the screen-level
    // callback instead.
    Column(
        modifier = Modifier.width(260.dp).background(SessionCardBackground)
            .clickable { if (row.isRestricted) onViewDetailsButtonClickedRestricted() else row.onClick?.invoke(row) }
            .padding(12.dp),
    ) {
        AppText(text = row.title, style = MaterialTheme.typography.subtitle1)
        // Blank parts are dropped before joining, so with an empty venue only the date and time
        // show, with no trailing separator.
        AppText(text = listOf(row.date, row.time, row.venue).filter { it.isNotBlank() }.joinToString(" \u00b7 "), style = MaterialTheme.typography.body2)
        TextButton(onClick = { row.toggleAddToSchedule?.invoke(row) }) {
            // The label reflects the current addedToSchedule; the tap hands the row to
            // toggleAddToSchedule and does not change the flag here.
            Text(text = stringResource(if (row.addedToSchedule) R.string.recommendations_in_agenda else R.string.recommendations_add_to_agenda))
        }
    }
}
