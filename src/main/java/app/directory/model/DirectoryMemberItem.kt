package app.directory.model

import app.functions.Callback1
import app.functions.Callback2
import app.meeting5.MeetingInfo
import app.model.NamedFlag

/**
 * A row of the directory list: a user, exhibitor or speaker ([flag] is the member it shows), or a
 * shimmer placeholder. The MeetingInfo getters read these fields: isActive() is the favourite
 * flag, isLocked() the chat icon, isReadOnly() the open action row.
 */
data class DirectoryMemberItem(
    val id: Int,
    val memberName: String? = null,
    val memberTitle: String? = null,
    val image: String? = null,
    val companyName: String? = null,
    val isFavourite: Boolean = false,
    val showChatIcon: Boolean = false,
    val showActionRow: Boolean = false,
    val flag: NamedFlag? = null,
    override val showShimmer: Boolean = false,
    val onClick: Callback1? = null,
    val onChat: Callback2? = null,
    val onFavourite: Callback1? = null,
    val onExpand: Callback1? = null,
    val onCollapse: Callback1? = null,
) : MeetingInfo {
    override fun getUniqueId(): Int = id
    override fun getRequired(): Boolean = isFavourite
    override fun getChecked(): Boolean = showChatIcon
    override fun withOptions(visible: Boolean, required: Boolean, locked: Boolean): MeetingInfo =
        copy(showActionRow = visible, isFavourite = required, showChatIcon = locked)
    override fun isActive(): Boolean = isFavourite
    override fun getSettings(): NamedFlag? = flag
    override fun isReadOnly(): Boolean = showActionRow
    override fun getName(): String? = memberName
    override fun getTitle(): String? = memberTitle
    override fun getEmail(): String? = null
    override fun getDescription(): String? = companyName
    override fun getSelected(): Boolean = showActionRow
    override fun isLocked(): Boolean = showChatIcon
    override fun getCancelAction(): Callback1? = onClick
    override fun getStartAction(): Callback2? = onChat
    override fun getPresenter(): Callback1? = onFavourite
    override fun getPrimaryAction(): Callback1? = onCollapse
    override fun getEndAction(): Callback1? = onExpand
}
