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
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.core.Path
import com.google.firebase.database.snapshot.DeferredValueNode
import com.google.firebase.database.snapshot.DoubleNode
import com.google.firebase.database.snapshot.LongNode
import com.google.firebase.database.snapshot.Node
import com.google.firebase.database.snapshot.NodeUtilities
import com.google.firebase.database.snapshot.PriorityUtilities
import com.google.firebase.database.snapshot.StringNode

/**
 * Every remember below has no key, so each value is read once when this screen first composes and
 * is then kept. A later change in the view model does not replace it.
 */
@Composable
fun ViewModelScreen(
    viewModel: DeepLinkViewModel = hiltViewModel()
) {
    val navController = LocalNavController.current
    val context = LocalContext.current
    val listState = rememberLazyListState()

    // 状態の監視
    val events = remember { viewModel.userState }
    val onRetry: () -> Unit = remember { SelectionAction(viewModel) }
    val onDismiss: () -> Unit = remember { WrappedAction(context, viewModel) }
    // This is null when getNetworkError() or getState() returns null. The refresh indicator then
    // stays off rather than failing.
    val noFavorite = remember { viewModel.getNetworkError()?.getState() }
    val selectedIndex = remember { mutableIntStateOf(0) }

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
            // The list gets the same remembered listState and selectedIndex on every
            // recomposition, so scroll position and selection survive recomposition.
            DeepLinkList(events, listState, selectedIndex, viewModel)
        }
    }

    // ナビゲーション関連のハンドラ
    val navigateToTicketDetail = remember(navController, context) {
        { ticketId: String ->
            openTicket(navController, context, ticketId)
        }
    }

    // ViewModelのコンテンツを表示
    ViewModelContent(
        viewModel = viewModel,
        onTicketSelected = navigateToTicketDetail
    )
}

fun isEmptyPriority(node: Node): Boolean {
    // A priority is accepted only when its own priority is empty and the node is either empty or a
    // DoubleNode, StringNode or DeferredValueNode.
    return node.priority.isEmpty &&
            (node.isEmpty || node is DoubleNode || node is StringNode || node is DeferredValueNode)
}

fun validatePriority(path: Path?, data: Any?): Node {
    val nullPriority = PriorityUtilities.NullPriority()
    var priority: Node = NodeUtilities.NodeFromJSON(data, nullPriority)
    // 整数の優先度は double として扱う
    if (priority is LongNode) {
        priority = DoubleNode((priority.value as Long).toDouble(), nullPriority)
    }
    if (!isEmptyPriority(priority)) {
        // The message names the path when one is given, for example "Path 'a/b' contains invalid
        // priority...", and says "Node" when path is null.
        throw DatabaseException(
            ((if (path != null) "Path '" + path + "'" else "Node") + " contains invalid priority: Must be a string, double, ServerValue, or null")
        )
    }
    return priority
}
