package app.members

/** A member row of the directory list (a user, an exhibitor or a speaker). */
typealias MemberItem = app.meeting5.MeetingInfo
