package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import meeting.ui.model.MeetingMemberUiModel
import meeting2.RequestMeetingScreenActions
import app.ui.ClickableItem
import app.feed.LazyListContent
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

/**
 * Shows the header, then either the mate summary when everything is fully booked, or the date and
 * time-slot list with a submit button.
 */
@Composable
fun TimeSlotPickerContent(
    actions: RequestMeetingScreenActions?,
    dates: MutableList<LocalDate?>,
    selectedDate: MutableState<LocalDate?>,
    meetingMate: State<MeetingMemberUiModel?>,
    timeSlots: SnapshotStateList<LocalDateTime>,
    selectedTimeSlot: MutableState<LocalDateTime?>,
    isSubmitButtonEnabled: State<Boolean>,
    isTimeSlotsListEmpty: State<Boolean>,
    screenTitle: MutableState<Int>,
    isDayFullyBooked: State<Boolean>,
    isFullyBooked: State<Boolean>
) {
    // Holds the column's measured height in pixels. It starts at INITIAL_INDEX (0) until the first
    // layout pass sets it.
    val customProvider = remember {
        mutableIntStateOf(INITIAL_INDEX)
    }
    // onGloballyPositioned comes after the insets and padding, so the height it reports excludes
    // them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.i())
            .windowInsetsPadding(l0.d_2.e().g)
            .padding(dimensionResource(R.dimen.spaceBetweenSpaceMd))
            .onGloballyPositioned { customProvider.intValue = it.size.height }
    ) {

        // screenTitle holds a string resource id, so it must always be a valid resource.
        ScreenHeader(
            title = stringResource(screenTitle.value),
            iconResId = R.drawable.ic_right,
            modifier = Modifier.padding(bottom = 6.dp),
            backgroundModifier = Modifier.background(color = Color.f),
            onClick = actions?.onNavigationClick ?: remember { {} }
        )

        // When fully booked, the mate summary replaces both the list and the submit button.
        if (isFullyBooked.value) {
            Spacer(modifier = Modifier.height(20.dp))
            MeetingMateContent(
                modifier = Modifier.fillMaxSize(),
                meetingMate = meetingMate,
                onButtonClick = actions?.onMoreInfoClick,
                onMeetingMateSelected = actions?.onMeetingMateClick
            )
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                content = remember(dates, isFullyBooked) {
                    LazyListContent(
                        meetingMate,
                        isFullyBooked,
                        actions,
                        dates,
                        selectedDate,
                        isTimeSlotsListEmpty,
                        timeSlots,
                        selectedTimeSlot
                    )
                }
            )
            if (!isFullyBooked.value) {
                ClickableItem(
                    labelResId = R.string.submit,
                    modifier = androidx.compose.foundation.layout.c_2.h(Modifier, 50.dp),
                    enabled = isSubmitButtonEnabled.value,
                    onClick = actions?.onSubmitClick ?: remember { {} }
                )
            }
        }


    }
}

const val INITIAL_INDEX = 0
