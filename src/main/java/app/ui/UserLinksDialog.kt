/*
 * Builds a full-screen editor for user links: a top bar with a close action, a scrolling list of
 * link items and a save button pinned to the bottom. User actions leave only through the
 * callbacks. The button is enabled only while changesDetected holds true. Box stacks the button
 * over the list, and the list's bottom padding keeps its last item clear of the button.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.settings.UserLinkState
import app.theme.DisabledButtonColor
import app.theme.LocalAppColors

// The modifier parameter is not applied; the layout always starts from a plain Modifier.
@Composable
fun UserLinksContent(
    modifier: Modifier?,
    changesDetected: State<Boolean>,
    userLinks: List<UserLinkState>,
    onCloseClicked: () -> Unit,
    onRemoveLinkClicked: (UserLinkState) -> Unit,
    onSaveAndUpdateClicked: () -> Unit
) {
    // A single FocusRequester is remembered across recompositions and shared by every item in the
    // list.
    val focusRequester = remember { FocusRequester() }

    // The status-bar inset padding keeps the top bar from drawing under the status bar.
    Box(
        modifier = Modifier
            .background(LocalAppColors.current.background)
            .windowInsetsPadding(WindowInsets.statusBars)
    ) {
        Column {
            UserLinksTopBar(Modifier.fillMaxWidth(), onCloseClicked)

            // The ime inset padding shrinks the list while the keyboard is open, so edited items
            // can scroll into view.
            LazyColumn(
                modifier = Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.ime),
                contentPadding = PaddingValues(top = 28.dp, bottom = 88.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                // Each item gets both the save and the remove callbacks along with the shared
                // focus requester.
                items(userLinks) { userLink ->
                    UserLinkItem(
                        userLink,
                        focusRequester,
                        onSaveAndUpdateClicked,
                        onRemoveLinkClicked
                    )
                }
            }
        }

        // Declared after the Column inside the Box, so it draws on top of the list, anchored at
        // the bottom center. Reading changesDetected.value here recomposes the button whenever
        // that state changes.
        AppButton(
            2131821117,
            Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(20.dp),
            48,
            LocalAppColors.current.background,
            18.sp,
            LocalAppColors.current.background,
            enabled = changesDetected.value,
            disabledColor = DisabledButtonColor,
            contentColor = LocalAppColors.current.accent,
            onClick = onSaveAndUpdateClicked
        )
    }
}
