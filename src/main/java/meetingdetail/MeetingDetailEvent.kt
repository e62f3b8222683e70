package meetingdetail

import app.mvi.BaseMviState

/**
 * A one-shot update of the member profile that carries no data: [kind] 14 leaves the screen,
 * 15 shares the profile.
 */
class MeetingDetailEvent(val kind: Int) : BaseMviState
