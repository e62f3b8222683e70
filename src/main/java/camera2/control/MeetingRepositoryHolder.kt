package camera2.control

import app.coroutine2.MeetingRepository

/** The meeting repository the meeting detail and request detail view models read meetings and rejection reasons from. */
class MeetingRepositoryHolder(val repository: MeetingRepository)
