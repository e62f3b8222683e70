package app.meetings

/**
 * The request details screen's buttons: start and leave (reload), accept, reject (pick a reason),
 * a reason picked, and the rejection confirmed.
 */
data class ProfileDetails(
    val onStartMeeting: () -> Any?,
    val onLeaveMeeting: () -> Any?,
    val onAcceptRequest: () -> Any?,
    val onRejectRequest: () -> Any?,
    val onRejectBottomSheetDismissed: (Any) -> Any,
    val onRejectBottomSheetConfirmed: () -> Any?,
)
