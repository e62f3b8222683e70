package proxy

import app.coroutine2.MeetingRepository
import javax.inject.Inject

/**
 * Hands the rejection reasons screen the meeting repository it loads the meeting and the reasons
 * from.
 */
class MeetingRejectionProxy @Inject constructor(
    val target: MeetingRepository
)
