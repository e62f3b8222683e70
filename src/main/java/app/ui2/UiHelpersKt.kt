/*
 * Loads a URI into an ImageView with Glide, and wraps composable content in a pull-to-refresh box.
 * A nested scroll connection built from the state gets the refresh callback and a pixel threshold,
 * and an indicator is overlaid within the padded bounds.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.refresh.PullRefreshIndicator
import app.refresh.PullRefreshNestedScrollConnection
import app.refresh.PullRefreshState
import com.bumptech.glide.Glide

fun loadImage(imageView: ImageView, uri: Uri) {
    val context: Context = imageView.context
    // centerCrop fills the view by cropping, and dontAnimate drops the transition so the image
    // appears at once.
    Glide.with(context).load(uri).centerCrop().dontAnimate().into(imageView)
}

@Composable
fun PullRefreshContent(
    state: PullRefreshState,
    onRefresh: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    threshold: Dp = 80.dp,
    indicatorAlignment: Alignment = Alignment.TopCenter,
    indicatorPadding: PaddingValues = PaddingValues(0.dp),
    indicator: @Composable (state: PullRefreshState, threshold: Dp) -> Unit = { s, trigger ->
        PullRefreshIndicator(s, trigger)
    },
    clipIndicatorToPadding: Boolean = true,
    content: @Composable () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // The connection is remembered, so it calls onRefresh through this updated holder to reach the
    // newest lambda.
    val updatedOnRefresh = rememberUpdatedState(onRefresh)

    // Lets the state react whenever its swipe flag changes
    LaunchedEffect(state.isSwipeInProgress) {
        state.onSwipeStateChanged()
    }

    // For example, 80.dp at density 2.0 becomes 160 px.
    val thresholdPx = with(LocalDensity.current) { threshold.toPx() }
    val nestedScrollConnection = remember(state, coroutineScope) {
        PullRefreshNestedScrollConnection(state, coroutineScope) { updatedOnRefresh.value() }
    }
    // These are reassigned on every recomposition, so new enabled or threshold values take effect
    // without rebuilding the connection.
    nestedScrollConnection.enabled = enabled
    nestedScrollConnection.refreshTrigger = thresholdPx

    Box(modifier.nestedScroll(nestedScrollConnection, null)) {
        content()

        // The overlay matches the parent after indicatorPadding is applied, and clipping keeps the
        // indicator inside that padded area.
        Box(
            Modifier
                .padding(indicatorPadding)
                .matchParentSize()
                .let { if (clipIndicatorToPadding) it.clipToBounds() else it }
        ) {
            Box(Modifier.align(indicatorAlignment)) {
                indicator(state, threshold)
            }
        }
    }
}
