package app.ui2

import directory.DirectoryDetails
import exhibitor.ExhibitorDetailsUIModel

/** The member the profile shows (the state's member model), under the name the profile's body reads it by. */
typealias MeetingInfoHolder = DirectoryDetails

/** Whether the member is still a loading placeholder. */
fun MeetingInfoHolder.getShowShimmer(): Boolean = showShimmer

/** The member's title (the loading action buttons' title). */
fun MeetingInfoHolder.getMaxCount(): String? = title

/** The member's about text (the loading action buttons' description). */
fun MeetingInfoHolder.getPriority(): String? = about

/** The member's ticket pass (the loading action buttons' ticket). */
fun MeetingInfoHolder.getRank(): String? = ticketPass

/** An exhibitor's exhibitor id; null for other members. */
fun MeetingInfoHolder.getExhibitorId(): String? = (this as? ExhibitorDetailsUIModel)?.exhibitorId
