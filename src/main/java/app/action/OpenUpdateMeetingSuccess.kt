/*
 * Effect value carrying an optional meeting member, with null allowed.
 */
package app.action

import app.meeting.domain.MeetingMemberDomainModel

data class OpenUpdateMeetingSuccess(val receiver: MeetingMemberDomainModel?) : EffectBase()
