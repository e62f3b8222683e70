/*
 * Builds a collapsing-toolbar screen from Compose pieces. CollapsingToolbar turns a scroll
 * strategy and the scaffold state into a nested-scroll connection. It emits the toolbar, a
 * status-bar spacer and the caller's content into one Layout. Measuring is handed to
 * ScaffoldMeasurePolicy, along with the toolbar state and a visibility flag.
 * rememberToolbarScaffoldState supplies that state, and ToolbarItem reads its item height to
 * reserve space above the toolbar. StyledText stands apart: it shrinks its font until one line
 * fits its width.
 */
package app.ui2

import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.toolbar.ScaffoldMeasurePolicy
import app.toolbar.SnapConfig
import app.toolbar.ToolbarScaffoldScope
import app.toolbar.ToolbarScaffoldState
import app.toolbar.ToolbarScrollStrategy
import app.toolbar.ToolbarState

@Composable
fun StyledText(
    text: String,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = Int.MAX_VALUE
) {
    // Keyed on textStyle, so a new style from the caller restarts the shrinking from its own size;
    // within one style, each overflow lowers this stored copy further.
    var style by remember(textStyle) { mutableStateOf(textStyle) }
    var readyToDraw by remember { mutableStateOf(false) }
    Text(
        text = text,
        modifier = modifier.drawWithContent {
            // Draw only once the text fits
            if (readyToDraw) drawContent()
        },
        textAlign = textAlign,
        softWrap = false,
        maxLines = maxLines,
        onTextLayout = { result ->
            if (result.didOverflowWidth) {
                // Each overflowing layout cuts the size by 10% and triggers another layout, e.g.
                // 20sp, then 18sp, then 16.2sp, until the text fits; softWrap = false makes
                // too-long text show up as width overflow instead of wrapping.
                style = style.copy(fontSize = style.fontSize * 0.9)
            } else {
                // Set once the text fits, which unhides drawing; the earlier over-wide passes are
                // measured but never drawn.
                readyToDraw = true
            }
        },
        style = style
    )
}

@Composable
fun IconContainer(insets: WindowInsets) {
    // Has no height of its own; its whole height is the inset padding, e.g. the status bar height.
    Spacer(modifier = Modifier.fillMaxWidth().windowInsetsPadding(insets))
}

@Composable
fun CollapsingToolbar(
    modifier: Modifier,
    state: ToolbarScaffoldState,
    scrollStrategy: ToolbarScrollStrategy,
    settings: SnapConfig,
    enabled: Boolean = true,
    fadeToolbarItems: Boolean = true,
    toolbarModifier: Modifier = Modifier,
    refreshEnabled: Boolean = true,
    showToolbarSpacer: Boolean,
    toolbar: @Composable () -> Unit,
    content: @Composable ToolbarScaffoldScope.() -> Unit
) {
    val flingBehavior = ScrollableDefaults.flingBehavior()
    val layoutDirection = LocalLayoutDirection.current
    // Rebuilt only when scrollStrategy or state changes; a new settings or fling behavior alone
    // keeps the earlier connection.
    val connection = remember(scrollStrategy, state) {
        scrollStrategy.create(state, flingBehavior, settings)
    }
    val toolbarState = state.toolbarState
    val insets = WindowInsets.statusBars

    // Shared by ToolbarVisibility and the measure policy, starting as true.
    val toolbarVisible = remember { mutableStateOf(true) }
    ToolbarVisibility(toolbarVisible.value, state)

    // Children are emitted in a fixed order (toolbar layout, inset spacer, then content), so the
    // measure policy receives them in that order.
    Layout(
        content = {
            ToolbarLayout(Modifier, toolbarState) {
                // showToolbarSpacer is passed as the fadeToolbarItems argument, so it alone
                // decides whether the spacer appears.
                ToolbarItem(showToolbarSpacer, toolbarState, insets)
                toolbar()
            }
            IconContainer(insets)
            ToolbarScaffoldScope.content()
        },
        modifier = modifier.nestedScroll(connection),
        measurePolicy = ScaffoldMeasurePolicy(scrollStrategy, toolbarState, toolbarVisible, state, layoutDirection)
    )
}

@Composable
fun ToolbarVisibility(
    forceToolbarExpandedState: Boolean,
    state: ToolbarScaffoldState
) {
    // Emits no content.
}

@Composable
fun ToolbarItem(
    fadeToolbarItems: Boolean,
    state: ToolbarState,
    insets: WindowInsets
) {
    if (fadeToolbarItems) {
        // Int.MAX_VALUE marks an unset height; while it holds, no spacer is emitted.
        if (state.toolbarItemsHeightPx != Int.MAX_VALUE) {
            // Height is the item height converted to dp (168px at density 3 gives 56dp), plus the
            // status-bar inset padding.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(LocalDensity.current.run { state.toolbarItemsHeightPx.toDp() })
                    .windowInsetsPadding(insets)
            )
        }
    }
}

@Composable
fun rememberToolbarScaffoldState(): ToolbarScaffoldState {
    // Remembered but not saved; it starts at Int.MAX_VALUE and is the key of the saveable state
    // below, so a new instance yields a fresh scaffold state.
    val toolbarState = remember { ToolbarState(Int.MAX_VALUE) }
    // ToolbarScaffoldState.Saver stores and restores the scaffold state across configuration
    // changes and process recreation.
    return rememberSaveable(toolbarState, saver = ToolbarScaffoldState.Saver) {
        ToolbarScaffoldState(toolbarState)
    }
}
