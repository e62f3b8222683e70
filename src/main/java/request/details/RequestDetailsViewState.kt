/*
 * Holds the request-details screen state mostly as Compose snapshot state, so writes to its
 * MutableState fields and SnapshotStateLists are observed by composables. It fulfils ViewState
 * through the overridden refreshing and network-error flags. Defaults give placeholder content
 * until real values are written, and selectedReason stays null until a reason is set.
 */
package request.details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.mvi.ViewState
import app.info.InfoItemModel
import app.meetings.ZentaDorReasonUiModel
import app.meetings.ProfileDetails
import meeting.ui.model.MeetingMemberUiModel
import com.selderia.techne_summit.modules.meeting.presentation.models.MeetingUiModel

/**
 * Default arguments are evaluated per construction, so each instance gets its own state holders,
 * but copy() shares the same MutableState objects with the original.
 */
data class RequestDetailsViewState(
    val list: ArrayList<RequestDetailsIntent>? = ArrayList(),
    override val isRefreshing: MutableState<Boolean> = mutableStateOf(false),
    override val networkError: MutableState<Boolean> = mutableStateOf(false),
    val actions: ProfileDetails? = null,
    val meetingMate: MutableState<MeetingMemberUiModel> = mutableStateOf(MeetingMemberUiModel.DEFAULT),
    val infoItems: MutableState<List<InfoItemModel>> = mutableStateOf(
        SnapshotStateList<InfoItemModel>().apply {
            /**
             * Two placeholder rows, each with the empty-favourite drawable and empty data.
             */
            repeat(2) {
                add(
                    InfoItemModel(
                        com.selderia.techne_summit.R.drawable.ts_empty_fav_with_info_sign,
                        data = "",
                    )
                )
            }
        }
    ),
    val meetingId: MutableState<Int?> = mutableStateOf(null),
    val meeting: MutableState<MeetingUiModel?> = mutableStateOf(null),
    val rejectionReasons: SnapshotStateList<ZentaDorReasonUiModel> =
        SnapshotStateList<ZentaDorReasonUiModel>().apply {
            // Ids come from the repeat index, so the five placeholder reasons get ids 0 through 4.
            repeat(5) { add(ZentaDorReasonUiModel(id = it)) }
        },
    val selectedReason: MutableState<ZentaDorReasonUiModel?> = mutableStateOf(null),
) : ViewState
