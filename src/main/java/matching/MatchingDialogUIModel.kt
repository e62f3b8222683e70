/*
 * Holds what a matching dialog needs: its status, optional sender and receiver, three no-argument
 * handlers, two integer text values, and whether the current user is the sender.
 */
package matching

import matchstatus.MatchingStatus
import meeting.ui.model.MeetingMemberUiModel
import app.functions.NoArgAction

data class MatchingDialogUIModel(
  val id: Int?,
  val status: MatchingStatus,
  val sender: MeetingMemberUiModel?,
  val receiver: MeetingMemberUiModel?,
  val onDismissClicked: NoArgAction,
  val onActionClick: NoArgAction,
  val onOpenMatchingUserProfile: NoArgAction,
  val actionText: Int,
  val actionDescription: Int,
  val iAmSender: Boolean,
)
