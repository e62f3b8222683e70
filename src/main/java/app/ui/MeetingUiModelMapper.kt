package app.ui

import com.selderia.techne_summit.modules.meeting.domain.models.MeetingDomainModel
import com.selderia.techne_summit.modules.meeting.presentation.models.MeetingUiModel
import mapper.MeetingUiMapper

/** A meeting as a screen shows it when it has no card buttons (the meeting being edited). */
fun MeetingDomainModel.toMeetingUiModel(): MeetingUiModel = MeetingUiMapper.map(this, null, null, null)
