package request.details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.base.ViewState
import app.info.InfoItemModel
import app.meetings.ZentaDorReasonUiModel
import app.meetings.ProfileDetails
import meeting.ui.model.MeetingMemberUiModel

/**
 * copy() is shallow, so copies share the same MutableState and SnapshotStateList objects. A change
 * through one copy shows in every copy.
 */
data class RequestDetailsViewState(
    val list: ArrayList<RequestDetailsIntent>? = ArrayList(),
    override val isRefreshing: MutableState<Boolean> = mutableStateOf(false),
    override val networkError: MutableState<Boolean> = mutableStateOf(false),
    val actions: ProfileDetails? = null,
    val meetingMate: MutableState<MeetingMemberUiModel> = mutableStateOf(MeetingMemberUiModel.DEFAULT),
    val infoItems: MutableState<SnapshotStateList<InfoItemModel>> = mutableStateOf(
        SnapshotStateList<InfoItemModel>().apply {
            /**
             * Starts with two placeholder info items that use the empty-favourite icon and blank
             * titles.
             */
            repeat(2) {
                add(
                    InfoItemModel(
                        com.selderia.techne_summit.modules.app.R.drawable.ts_empty_fav_with_info_sign,
                        title = "",
                    )
                )
            }
        }
    ),
    val meetingId: MutableState<String?> = mutableStateOf(null),
    val meeting: MutableState<MeetingUiModel?> = mutableStateOf(null),
    val rejectionReasons: SnapshotStateList<ZentaDorReasonUiModel> =
        SnapshotStateList<ZentaDorReasonUiModel>().apply {
            // Five placeholder reasons with ids 0 to 4. Every other field takes its constructor
            // default.
            repeat(5) { add(ZentaDorReasonUiModel(id = it)) }
        },
    val selectedReason: MutableState<ZentaDorReasonUiModel?> = mutableStateOf(null),
) : ViewState
