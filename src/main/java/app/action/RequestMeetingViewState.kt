/*
 * Keeps the request-meeting screen state in Compose snapshot holders, so composables that read a
 * holder's value see changes to it. Every field is a val pointing at a holder or a snapshot list,
 * so changes go through a holder's value or a list mutation rather than reassigning the field. The
 * date and slot lists start pre-filled with fixed numbers of placeholder entries. equals, hashCode
 * and toString are written by hand over the same fourteen members, so instances that compare equal
 * also hash equally.
 */
package app.action

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.R
import app.mvi.ViewState
import com.selderia.techne_summit.modules.meeting.presentation.models.MeetingUiModel
import meeting.ui.model.MeetingMemberUiModel
import meeting2.MeetingDateUiModel
import meeting2.MeetingTimeSlotUiModel
import meeting2.RequestMeetingScreenActions

class RequestMeetingViewState(val actions: RequestMeetingScreenActions? = null) : ViewState {

    /**
     * Declared nullable but always initialised to an empty list, so the null branch in hashCode is
     * never taken for this field.
     */
    val list: ArrayList<Any>? = arrayListOf()

    override val isRefreshing = mutableStateOf(false)
    override val networkError = mutableStateOf(false)

    val isDayFullyBooked = mutableStateOf(false)
    val isFullyBooked = mutableStateOf(false)

    val selectedDate = mutableStateOf<MeetingDateUiModel?>(null)
    val selectedTimeSlot = mutableStateOf<MeetingTimeSlotUiModel?>(null)
    val meetingMate = mutableStateOf<MeetingMemberUiModel?>(null)
    val meetingId = mutableStateOf<Int?>(null)

    /**
     * Holds a string resource id, starting at the schedule-meeting title, and is typed as a
     * generic MutableState even though the int-specialised holder backs it.
     */
    val screenTitle: MutableState<Int> = mutableIntStateOf(R.string.request_meeting_schedule_meeting)

    val meetingBeingEdited = mutableStateOf<MeetingUiModel?>(null)

    val eventDates: SnapshotStateList<MeetingDateUiModel> = mutableStateListOf()
    val timeSlots: SnapshotStateList<MeetingTimeSlotUiModel> = mutableStateListOf()

    /**
     * Seeds three identical date entries and sixteen identical empty slots, so the lists have
     * sizes 3 and 16 from construction until they are mutated.
     */
    init {
        repeat(3) { eventDates += MeetingDateUiModel("", true) }
        repeat(16) { timeSlots += MeetingTimeSlotUiModel(null) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestMeetingViewState) return false

        // Compares each holder object and list, plus actions, member by member, and any single
        // mismatch makes the result false.
        return ( list == other.list &&
            isRefreshing == other.isRefreshing &&
            networkError == other.networkError &&
            isDayFullyBooked == other.isDayFullyBooked &&
            isFullyBooked == other.isFullyBooked &&
            selectedDate == other.selectedDate &&
            meetingMate == other.meetingMate &&
            selectedTimeSlot == other.selectedTimeSlot &&
            meetingId == other.meetingId &&
            screenTitle == other.screenTitle &&
            meetingBeingEdited == other.meetingBeingEdited &&
            eventDates == other.eventDates &&
            timeSlots == other.timeSlots &&
            actions == other.actions )
    }
    override fun hashCode(): Int {
        // Standard 31-multiplier fold over the same members as equals, where the two nullable
        // members contribute 0 when null.
        var result = list?.hashCode() ?: 0
        result = 31 * result + isRefreshing.hashCode()
        result = 31 * result + networkError.hashCode()
        result = 31 * result + isDayFullyBooked.hashCode()
        result = 31 * result + isFullyBooked.hashCode()
        result = 31 * result + selectedDate.hashCode()
        result = 31 * result + selectedTimeSlot.hashCode()
        result = 31 * result + meetingMate.hashCode()
        result = 31 * result + meetingId.hashCode()
        result = 31 * result + screenTitle.hashCode()
        result = 31 * result + meetingBeingEdited.hashCode()
        result = 31 * result + eventDates.hashCode()
        result = 31 * result + timeSlots.hashCode()
        result = 31 * result + (actions?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "RequestMeetingViewState(" +
        "list=$list, " +
        "isRefreshing=$isRefreshing, " +
        "networkError=$networkError, " +
        "isDayFullyBooked=$isDayFullyBooked, " +
        "isFullyBooked=$isFullyBooked, " +
        "selectedDate=$selectedDate, " +
        "selectedTimeSlot=$selectedTimeSlot, " +
        "meetingMate=$meetingMate, " +
        "meetingId=$meetingId, " +
        "screenTitle=$screenTitle, " +
        "meetingBeingEdited=$meetingBeingEdited, " +
        "eventDates=$eventDates, " +
        "timeSlots=$timeSlots, " +
        "actions=$actions)"
}
