/*
 * Describes one chat thread entry and derives its badge visibility and text weight from the unseen
 * flag.
 */
package app.thread.model

import app.functions.Callback1
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.Visibility
import java.util.Calendar

data class ThreadUIModel(
    val id: String,
    val lastMessage: String = "",
    val lastMessageTime: Long = Calendar.getInstance().timeInMillis,
    val unSeen: Boolean = true,
    val pairUser: UserChatUIModel,
    val showShimmer: Boolean = false,
    val onThreadClicked: Callback1 = Callback1 { },
){
    // Recomputed on every construction, copy() included, so it always tracks unSeen, and
    // unSeen=false gives Gone.
    val unseenBadgeStyle: Visibility = if (unSeen) Visibility.Visible else Visibility.Gone
    val unseenIconStyle: FontWeight = if (unSeen) FontWeight.Bold else FontWeight.SemiBold
}
