package navigation2

import com.selderia.techne_summit.modules.meeting.presentation.models.MeetingUiModel

/** The meeting the rejection reasons screen was opened for. */
typealias AppointmentEntity = MeetingUiModel
