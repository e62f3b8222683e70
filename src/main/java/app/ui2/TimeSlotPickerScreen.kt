/*
 * Shows the meeting time-slot picker inside system-bar insets, with a header titled from the
 * screenTitle resource id. When isFullyBooked is true, the body is MeetingMateContent with no
 * handlers. Otherwise it is a weighted LazyColumn of dates and slots plus a submit button. All
 * state objects come from the caller. This composable reads them and passes the selection states
 * on to LazyListContent.
 */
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
import app.navigation.LocalNavController
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import meeting2.MeetingDateUiModel
import meeting2.MeetingTimeSlotUiModel

@Composable
fun TimeSlotPickerContent(
    actions: RequestMeetingScreenActions?,
    dates: List<MeetingDateUiModel>,
    selectedDate: MutableState<MeetingDateUiModel?>,
    meetingMate: State<MeetingMemberUiModel?>,
    timeSlots: SnapshotStateList<MeetingTimeSlotUiModel>,
    selectedTimeSlot: MutableState<MeetingTimeSlotUiModel?>,
    isSubmitButtonEnabled: State<Boolean>,
    isTimeSlotsListEmpty: State<Boolean>,
    screenTitle: MutableState<Int>,
    isDayFullyBooked: State<Boolean>,
    isFullyBooked: State<Boolean>
) {
    // Holds the Column's content height in pixels. It starts at INITIAL_INDEX, which is 0, and is
    // overwritten each time layout positions the Column.
    val customProvider = remember {
        mutableIntStateOf(INITIAL_INDEX)
    }
    // background comes first, so colour fills behind the system bars. The insets padding and
    // spacing padding follow, and onGloballyPositioned is last, so the height it reports excludes
    // both paddings.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.background)
            .windowInsetsPadding(WindowInsets.systemBars)
            .padding(dimensionResource(R.dimen.spaceBetweenSpaceMd))
            .onGloballyPositioned { customProvider.intValue = it.size.height }
    ) {

        // The title is resolved from screenTitle.value, so setting that MutableState to another
        // string id retitles the header. The icon pops the nav controller captured during
        // composition.
        ScreenHeader(
            title = stringResource(screenTitle.value),
            iconResId = R.drawable.ic_right,
            modifier = Modifier.padding(bottom = 6.dp),
            backgroundModifier = Modifier.background(color = Color.Transparent),
            onClick = LocalNavController.current.let { nav -> { nav.popBackStack() } }
        )

        // Reading isFullyBooked.value here makes a change in its value swap between the summary
        // and the picker on recomposition.
        if (isFullyBooked.value) {
            Spacer(modifier = Modifier.height(20.dp))
            // Both handlers are null, so tapping the mate card does nothing and the info button
            // falls back to its no-op.
            MeetingMateContent(
                modifier = Modifier.fillMaxSize(),
                meetingMate = meetingMate,
                onButtonClick = null,
                onMeetingMateSelected = null
            )
        } else {
            // weight(1f) gives the list the height left in the Column, which keeps the submit
            // button below it at the bottom.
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
                // The enabled flag follows isSubmitButtonEnabled. When actions is null, the click
                // is a remembered no-op.
                ClickableItem(
                    labelResId = R.string.submit,
                    modifier = Modifier.fillMaxWidth().height(50.dp),
                    enabled = isSubmitButtonEnabled.value,
                    onClick = actions?.onSubmitClicked ?: remember { {} }
                )
            }
        }


    }
}

const val INITIAL_INDEX = 0
