package camera2.control

import app.meeting.repository.MeetingRepository
import javax.inject.Inject

/** The meeting repository the request-meeting view model is given for its slots. */
class SlotSelection @Inject constructor(val repository: MeetingRepository)
