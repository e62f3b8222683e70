/*
 * Compose building blocks for an event header. One is a right-aligned row with a favorite toggle
 * button and, when chat is enabled, a chat button before it. The other is a "see more" block that
 * puts an EventsTitle above an EventScroller of session items. Neither composable holds click
 * state; each passes the caller's lambdas straight to its buttons and title. SeeMoreRow reads its
 * item group once, from the paged state it is given, on first composition.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui4.TitleItemUiModel

object ActionButtons {
    @Composable
    fun FavoriteChatBar(
        isFavorite: Boolean,
        isChatEnabled: Boolean,
        onAddToFavorites: () -> Unit,
        onChatClicked: () -> Unit
    ) {
        // Both values are keyed on isFavorite, so they are recomputed only when it flips; other
        // recompositions reuse them.
        val iconRes = remember(isFavorite) { if (isFavorite) R.drawable.ic_star_blue else R.drawable.ic_star }
        val bgColor = remember(isFavorite) { if (isFavorite) ChatSpacing.primary else ChatSpacing.secondary }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 70.dp)
                .padding(end = dimensionResource(R.dimen.horizontal_padding)),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With chat disabled, the chat button and its spacer are both left out, so the
            // favorite button sits alone at the end edge.
            if (isChatEnabled) {
                IconButton(
                    onClick = onChatClicked,
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(MaterialTheme.colors.primary)
                        .size(50.dp),
                    content = ChatIcons.chatIcon
                )
                // The padding on an empty Spacer leaves a 14 dp gap between the two circular
                // buttons.
                Spacer(Modifier.padding(start = 14.dp))
            }
            IconButton(
                onClick = onAddToFavorites,
                modifier = Modifier
                    .clip(CircleShape)
                    .background(bgColor)
                    .size(50.dp)
            ) {
                Icon(painterResource(iconRes), contentDescription = null)
            }
        }
    }
    @Composable
    fun SeeMoreRow(
        items: MutableState<PagedUiModel>,
        isExpanded: Boolean,
        onSeeMoreClick: () -> Unit
    ) {
        // The context is read here only to be handed to EventScroller.
        val context = LocalContext.current
        // First group whose leading entry is a session
        val firstItem = remember {
            // This has no remember keys, so the group is chosen once. A later replacement of
            // items.value never switches to another group, but changes to the chosen
            // SnapshotStateList instance still show. If no group qualifies, or the match is not a
            // SnapshotStateList, the safe cast yields an empty list.
            items.value.items.firstOrNull { it.firstOrNull() is SessionUIModel } as? SnapshotStateList<Any>
                ?: SnapshotStateList()
        }
        // This is also fixed at first composition. For example, a group of 3 items gives 0.8f, and
        // a group of 0 or 1 gives 1f.
        val density = remember { if (firstItem.size>1) 0.8f else 1f }
        // The title model is rebuilt whenever the click lambda or the expanded flag changes, so
        // the title sees the current expand state.
        val eventData = remember(onSeeMoreClick, isExpanded) { TitleItemUiModel(StringWrapper(R.string.see_more,), Color.White, Color.White, onSeeMoreClick, isExpanded) }
        ConstraintLayout(modifier = Modifier
            .wrapContentHeight()
            .padding(0.dp, 0.dp, 0.dp, 30.dp)
            .background(MaterialTheme.colors.primary)
        ) {
            // The title is pinned to the parent top, and the scroller is linked below the title's
            // bottom edge.
            val (titleRef, scrollerRef) = createRefs()
            EventsTitle(eventData, Modifier.constrainAs(titleRef) { top.linkTo(parent.top) })
            EventScroller(
                context = context,
                items = firstItem,
                density = density,
                modifier = Modifier.constrainAs(scrollerRef) { top.linkTo(titleRef.bottom) }
            )
        }
    }
}
