package app.meeting.pending

/** The pending meetings screen's events: the ones its view model handles. */
typealias MeetingEvent = OpenMeetingDetailsBase

/** Loads the pending list again from its first page. */
object ReloadPendingList : OpenMeetingDetailsBase()

/** Hides the decline confirmation. */
object CloseMeetingRequest : OpenMeetingDetailsBase()

/** Hides the reasons sheet. */
object DismissRejectionSheet : OpenMeetingDetailsBase()

/** Declines the meeting to be rejected with the selected reason. */
object SubmitRejection : OpenMeetingDetailsBase()

/** The view model's names for the events above. */
typealias CloseRejectionDialog = CloseMeetingRequest
typealias ConfirmRejectionDialog = DismissRejectionSheet
typealias RejectionCleared = SubmitRejection
