package app.meeting

import app.compose.util.ResourceLookup
import app.lambda.MeetingUiMapper
import app.meeting2.MeetingDetailsViewState
import app.info.InfoItemModel

class LoadMeetingContinuation(
    private val viewModel: MeetingDetailViewModel,
    private val meetingId: Int
) {
    suspend fun run() {
        viewModel.showScreenLoading()
        val meetingDomainModel = viewModel.meetingUseCase.repository.getMeetingById(meetingId)
        // A missing meeting gives a null result, which clears both the meeting and mate values
        // below.
        val result = meetingDomainModel?.let { meetingDomainModel ->
            MeetingUiMapper.toUiModel(meetingDomainModel, null, null) { id -> ResourceLookup.getString(app.R.string.not_available) }
        }

        (viewModel.actionState as MeetingDetailsViewState?)?.meeting?.setValue(result)

        (viewModel.actionState as MeetingDetailsViewState?)?.mate?.setValue(
            if (result?.currentUserIsReceiver == true) {
                // The mate is the other party: the issuer when the current user is the receiver,
                // otherwise the receiver.
                result.meetingIssuer
            } else {
                result?.meetingReceiver
            }
        )

        val infoItems = mutableListOf<InfoItemModel>()

        // An info row is added only when its text is non-empty, so the list may hold zero, one or
        // two rows.
        val meetingSlot = result?.eventMeetingSlot?.formatSlotTime().orEmpty()
        if (meetingSlot.isNotEmpty()) {
            infoItems.add(
                InfoItemModel(
                    icon = 2131165437,
                    description = 2131821212,
                    value = meetingSlot
                )
            )
        }

        val meetingRoom = result?.meetingRoom?.description.orEmpty()
        if (meetingRoom.isNotEmpty()) {
            infoItems.add(
                InfoItemModel(
                    icon = 2131165494,
                    description = 2131820825,
                    value = meetingRoom
                )
            )
        }

        // Info items are published only when a meeting was found; otherwise the previous list is
        // kept.
        result?.let {
            (viewModel.actionState as MeetingDetailsViewState?)?.infoItems?.setValue(infoItems)
        }

        viewModel.dismissLoading()
    }
}
