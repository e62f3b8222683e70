package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home2.TopicItem
import app.investor.InvestorUiModel
import app.meeting5.MeetingInfo
import app.session.SessionUIModel
import partner.PartnerUIModel

/**
 * A home section's rows (SeeMoreSection's call): each item of [content], whichever of the home's
 * models it is, as its name, a click running the item's own click.
 */
@Composable
fun ListSection(content: List<Any>) {
    LazyRow {
        items(content) { item ->
            val (label, onClick) = when (item) {
                is SessionUIModel -> item.title to { item.onClick?.invoke(item) }
                // A speaker's row (loadItemsCoroutine's): DirectoryMemberItem's row click is its cancel action.
                is MeetingInfo -> item.getName().orEmpty() to { item.getCancelAction()?.invoke(item) }
                is PartnerUIModel -> item.title.orEmpty() to { item.onClick?.invoke() }
                is InvestorUiModel -> item.name to { item.onClicked?.invoke(item.id) }
                is TopicItem -> item.name to item.onClick
                else -> "" to {}
            }
            Text(text = label, modifier = Modifier.clickable { onClick() }.padding(horizontal = 20.dp, vertical = 8.dp))
        }
    }
}
