/*
 * Shows one static info page from three observed states and two callbacks. Each composition reads
 * networkError first: when it is true, only a retry prompt is drawn and its button calls onRetry.
 * Otherwise a pull-to-refresh box wraps a scrolling column, and pulling it calls onRefresh. The
 * refresh spinner follows isRefreshing, and the title follows screenMode.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.staticinfo.InfoScreenMode
import app.theme.AppTypography
import app.theme.PrimaryBackground
import com.selderia.techne_summit.R

/**
 * The static info page (help, terms, about, privacy): the page's title under pull-to-refresh; a
 * network error replaces it with the retry prompt.
 */
object StaticInfoScreens {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun StaticInfoContent(
        screenMode: State<InfoScreenMode?>,
        modifier: Modifier?,
        networkError: State<Boolean>,
        isRefreshing: State<Boolean>,
        onRefresh: () -> Unit,
        onRetry: () -> Unit,
    ) {
        // A null modifier falls back to Modifier. Both branches build on this base, so the retry
        // prompt and the page fill the same area on the same background below the status bar.
        val screenModifier = (modifier ?: Modifier)
            .fillMaxSize()
            .background(PrimaryBackground)
            .windowInsetsPadding(WindowInsets.statusBars)
        // This check comes before rememberPullRefreshState, so no refresh state is remembered
        // while the error shows. When the error clears, a new refresh state is created.
        if (networkError.value) {
            Column(
                modifier = screenModifier.padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(text = stringResource(R.string.retry_prompt), style = AppTypography.body)
                TextButton(onClick = onRetry) {
                    Text(text = stringResource(R.string.retry))
                }
            }
            // Returning here skips the pull-to-refresh box and its indicator entirely.
            return
        }
        // The state is given isRefreshing.value on every composition, so the spinner tracks the
        // flag. A pull past the threshold calls onRefresh.
        val refreshState = rememberPullRefreshState(isRefreshing.value, onRefresh)
        Box(modifier = screenModifier.pullRefresh(refreshState)) {
            // pullRefresh reacts to nested scroll, so this column has to be scrollable for a pull
            // on it to reach the refresh state.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
            ) {
                // Each mode picks a string resource. For example, Terms gives terms_of_use. A null
                // mode gives no title, which leaves the page blank.
                val title = when (screenMode.value) {
                    InfoScreenMode.Help -> R.string.help
                    InfoScreenMode.Terms -> R.string.terms_of_use
                    InfoScreenMode.About -> R.string.about
                    InfoScreenMode.Privacy -> R.string.privacy_policy
                    null -> null
                }
                if (title != null) {
                    Text(
                        text = stringResource(title),
                        style = AppTypography.titleMedium,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
            // It is drawn after the column so it sits above it, centred on the top edge.
            PullRefreshIndicator(isRefreshing.value, refreshState, Modifier.align(Alignment.TopCenter))
        }
    }
}
