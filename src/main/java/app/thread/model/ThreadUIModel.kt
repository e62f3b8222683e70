package app.thread.model

import app.functions.Callback1
import J1.u_2
import Y1.b0_2
import java.util.Calendar

data class ThreadUIModel(
    val id: String,
    val lastMessage: String = "",
    val lastMessageTime: Long = Calendar.getInstance().timeInMillis,
    val unSeen: Boolean = true,
    val pairUser: UserChatUIModel,
    val showShimmer: Boolean = false,
    val onThreadClicked: Callback1<String> = { },
){
    // Computed in the constructor, so copy() with a new unSeen also updates both styles.
    val unseenBadgeStyle: b0_2 = if (unSeen) b0_2.b else b0_2.d
    val unseenIconStyle: u_2 = if (unSeen) u_2.Z else u_2.X
}
