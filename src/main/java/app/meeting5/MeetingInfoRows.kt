package app.meeting5

import app.directory.model.DirectoryMemberItem

/** A shimmer row (isPlaceholder) of a member list, with the id it is keyed by. */
fun MeetingInfo(privateGroupId: Int, isPlaceholder: Boolean, onClick: () -> Unit): MeetingInfo =
    DirectoryMemberItem(id = privateGroupId, showShimmer = isPlaceholder)
