package app.meeting2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.info.InfoItemModel
import app.mvi.ViewState
import com.selderia.techne_summit.modules.meeting.presentation.models.MeetingUiModel
import meeting.ui.model.MeetingMemberUiModel
import meeting2.RequestMeetingNavArgs

/**
 * The meeting details screen's state: the meeting's id, the meeting, the other party (mate) and
 * the info rows (slot time, room) are written in place by the loaders; the flags change by copy.
 * [chatItem] is the request to move the meeting (its mate and id), [navigateBack] leaves the
 * screen, [showMeetingReminderDialog] shows the meeting's info dialog.
 */
data class MeetingDetailsViewState(
    val meetingId: MutableState<Int?> = mutableStateOf(null),
    val meeting: MutableState<MeetingUiModel?> = mutableStateOf(null),
    @JvmField val mate: MutableState<MeetingMemberUiModel?> = mutableStateOf(null),
    val infoItems: MutableState<List<InfoItemModel>> = mutableStateOf(emptyList()),
    override val isRefreshing: MutableState<Boolean> = mutableStateOf(false),
    override val networkError: MutableState<Boolean> = mutableStateOf(false),
    val showMeetingReminderDialog: Boolean = false,
    val navigateBack: Boolean = false,
    val chatItem: RequestMeetingNavArgs? = null,
) : ViewState
