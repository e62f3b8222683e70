/*
 * Builds the notifications screen: a status-bar-padded column holding a header, a hairline divider
 * and a pull-to-refresh list, all fed by one DeepLinkViewModel. The view model is either passed in
 * or obtained from Hilt. Its user state, its loading state and two action objects are each
 * remembered once, then handed to the header, the refresh container and the list. After the
 * layout, a navigation callback is built and the view model goes to the state, content and
 * context-effect helpers.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.selection.DeepLinkViewModel
import app.selection.SelectionAction
import app.selection.WrappedAction
import app.modifiers.screenStyle
import app.navigation.LocalNavController
import app.theme.DividerColor
import app.ui2.HeaderBar
import app.ui2.PullRefreshScreen
import app.ui.ViewTreeUtils.ContextEffect

@Composable
fun NotificationsListContent(
    viewModel: DeepLinkViewModel?
) {
    // A caller-supplied view model takes precedence; only when the argument is null is one
    // obtained from Hilt for the current ViewModelStoreOwner.
    val viewModel: DeepLinkViewModel = viewModel ?: hiltViewModel()
    val navController = LocalNavController.current
    val context = LocalContext.current
    val listState = rememberLazyListState()

    // 状態の監視
    val events = remember { viewModel.userState }
    // This action runs when the header icon is clicked, and the one below runs on pull-to-refresh;
    // each is built once and kept across recompositions.
    val onRetry: () -> Unit = remember { SelectionAction(viewModel, 0) }
    val onDismiss: () -> Unit = remember { WrappedAction(0, context, viewModel) }
    // This is null when getLoadingState() returns null. The refresh indicator then
    // stays off rather than failing.
    val noFavorite = remember { viewModel.getLoadingState()?.isRefreshing }
    // The selected index starts at 0, survives recomposition and is shared with DeepLinkList,
    // which receives the mutable state itself.
    val selectedIndex = remember { mutableIntStateOf(0) }

    // Modifier order matters: the status-bar inset is applied first, then the column fills what
    // remains, then the top padding from resources is added inside it.
    Column(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.statusBars)
            .fillMaxSize()
            .padding(top = dimensionResource(R.dimen.screen_top_padding))
            .screenStyle(0)
    ) {
        HeaderBar(
            title = stringResource(R.string.screen_title),
            iconRes = R.drawable.ic_close,
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.ticket_padding),
                end = dimensionResource(R.dimen.ticket_padding),
                bottom = dimensionResource(R.dimen.screen_top_padding) / 2
            ),
            onIconClick = onRetry
        )
        // At 0.5.dp tall with a DividerColor background, the divider draws as a full-width
        // hairline under the header.
        Divider(
            modifier = Modifier
                .fillMaxWidth(1f)
                .background(DividerColor, RectangleShape)
                .height(0.5.dp)
        )
        PullRefreshScreen(
            refreshing = noFavorite != null && noFavorite.value,
            onRefresh = onDismiss,
            modifier = Modifier.fillMaxSize()
        ) {
            DeepLinkList(events, listState, selectedIndex, viewModel)
        }
    }

    // ナビゲーション関連のハンドラ
    val navigateToTicketDetail = remember(navController, context) {
        { ticketId: Any ->
            openTicket(navController, context, ticketId)
        }
    }

    // ViewModelのコンテンツを表示
    ViewModelStateHandler(viewModel)
    // navigateToTicketDetail is remembered on navController and context, so ViewModelContent gets
    // a new lambda only when one of those changes.
    ViewModelSupport.ViewModelContent(
        viewModel = viewModel,
        current = navigateToTicketDetail
    )
    // The view model's errors go to the hosting activity, whose observer shows them.
    ContextEffect(viewModel)
}
