package app.mappers

import app.exhibitor.ListItem
import app.functions.Callback1
import app.functions.Callback2
import app.meeting5.MeetingInfo
import app.model.NamedFlag
import app.tutorial.model.UserModel
import app.directory.model.DirectoryMemberItem

/**
 * The member row with its action row shown or hidden ([isActive]); its chat icon and whether it is a
 * favourite are kept ([isRefreshing], the list's refresh, leaves the row as it is).
 */
fun mapMemberItem(
    member: MeetingInfo,
    isActive: Boolean,
    @Suppress("UNUSED_PARAMETER") isRefreshing: Boolean = false
): MeetingInfo = member.withOptions(isActive, member.isActive(), member.isLocked())

/**
 * The directory row of a member (an exhibitor's ListItem, a user or another named member), its actions wired to the
 * given callbacks: chat, favourite, open, show and hide the action row.
 */
fun mapNamedFlag(
    namedFlag: NamedFlag,
    onMapMarkerClicked: (MeetingInfo) -> Unit,
    onPauseClicked: (MeetingInfo) -> Unit,
    onTechneClicked: (MeetingInfo) -> Unit,
    onSeeMoreClicked: (MeetingInfo) -> Unit,
    onSeeLessClicked: (MeetingInfo) -> Unit
): MeetingInfo {
    val onClick = Callback1 { onTechneClicked(it as MeetingInfo) }
    val onExpand = Callback1 { onSeeMoreClicked(it as MeetingInfo) }
    val onCollapse = Callback1 { onSeeLessClicked(it as MeetingInfo) }
    val onChatClicked = Callback2 { item, _ -> onMapMarkerClicked(item as MeetingInfo) }
    val onAddToFavorites = Callback1 { onPauseClicked(it as MeetingInfo) }
    val row = DirectoryMemberItem(
        id = namedFlag.uniqueId,
        memberName = namedFlag.name,
        flag = namedFlag,
        onClick = onClick,
        onChat = onChatClicked,
        onFavourite = onAddToFavorites,
        onExpand = onExpand,
        onCollapse = onCollapse
    )
    return when (namedFlag) {
        is ListItem -> row.copy(
            memberTitle = namedFlag.summary,
            image = namedFlag.subtitle,
            companyName = namedFlag.extra,
            isFavourite = namedFlag.enabled == true,
            showChatIcon = namedFlag.locked == true
        )

        is UserModel -> row.copy(
            memberTitle = namedFlag.jobTitle,
            image = namedFlag.image,
            companyName = namedFlag.companyName,
            isFavourite = namedFlag.isAddedToFavourites == true,
            showChatIcon = namedFlag.canChat == true
        )

        else -> row
    }
}
