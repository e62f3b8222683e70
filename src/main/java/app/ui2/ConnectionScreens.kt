/*
 * Chooses between an error screen and the connections page, and also offers a small title-text
 * helper. ConnectionsContent checks the network error state first. When it is true, only
 * RetryErrorScreen is shown, and retrying calls onRefresh. Otherwise the page is wrapped in a
 * pull-to-refresh container driven by isRefreshing, which calls the same onRefresh. Every state
 * and callback goes to ConnectionsPage unchanged, along with the current context.
 */
package app.ui2

import app.user2.UserUiModel
import app.collapsing.CollapsingBehavior
import app.ui.RetryErrorScreen
import app.links.ConnectionLinkUIModel
import app.ui2.PullRefreshScreens.renderPullRefresh
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

@Composable
internal fun TitleText(text: String, modifier: Modifier = Modifier) {
    // fillMaxWidth is applied after the caller's modifier, so the title always spans the width it
    // is given.
    Text(
        text = text,
        modifier = modifier.fillMaxWidth(),
        style = MaterialTheme.typography.titleSmall
    )
}

@Composable
fun ConnectionsContent(
    isRefreshing: State<Boolean>,
    networkError: State<Boolean>,
    user: State<UserUiModel?>,
    userTalleZo: State<List<ConnectionLinkUIModel>?>,
    showTicketDetailsDialog: MutableState<Boolean>,
    showPersonalTicketDetailsDialog: MutableState<Boolean>,
    isLoading: Boolean,
    collapsingBehavior: CollapsingBehavior,
    openTito: () -> Unit,
    openEditProfile: () -> Unit,
    onRefresh: () -> Unit,
    onYourQrClicked: () -> Unit,
    onScanQrClicked: () -> Unit,
    onUserTicketClicked: () -> Unit,
    onBackButtonClicked: () -> Unit,
    onTryItClicked: () -> Unit,
    onGotItClicked: () -> Unit,
    onSettingsClicked: () -> Unit,
    onAddConnectionLinkClicked: () -> Unit,
    isSwitchEventTutorialVisible: State<Boolean>,
) {
    // The context is read from the composition here because ConnectionsPage takes it as an
    // explicit parameter.
    val context = LocalContext.current
    // networkError.value and isRefreshing.value are read during composition. A change to either
    // one therefore recomposes this function, which can switch between the error screen and the
    // refresh screen.
    if (networkError.value) {
        RetryErrorScreen(
            onRetry = onRefresh
        )
    } else {
        renderPullRefresh(
            isRefreshing = isRefreshing.value,
            onRefresh = onRefresh,
            modifier = Modifier.fillMaxSize()
        ) {
            // Most inputs stay as State objects rather than plain values. ConnectionsPage reads
            // them itself, so changes to them need not recompose this level.
            ConnectionsPage(
                user = user,
                showTicketDetailsDialog = showTicketDetailsDialog,
                showPersonalTicketDetailsDialog = showPersonalTicketDetailsDialog,
                collapsingBehavior = collapsingBehavior,
                isLoading = isLoading,
                onBackButtonClicked = onBackButtonClicked,
                onTryItClicked = onTryItClicked,
                onSettingsClicked = onSettingsClicked,
                onGotItClicked = onGotItClicked,
                onYourQrClicked = onYourQrClicked,
                onScanQrClicked = onScanQrClicked,
                onUserTicketClicked = onUserTicketClicked,
                openTito = openTito,
                openEditProfile = openEditProfile,
                userTalleZo = userTalleZo,
                onAddConnectionLinkClicked = onAddConnectionLinkClicked,
                isSwitchEventTutorialVisible = isSwitchEventTutorialVisible,
                context = context
            )
        }
    }
}
