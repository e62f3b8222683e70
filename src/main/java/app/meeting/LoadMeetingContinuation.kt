/*
 * Loads one meeting by id and maps it to a UI model, then fills the detail view state with the
 * meeting, the other party and a list of info rows, all while the screen loader shows.
 */
package app.meeting

import mapper.MeetingUiMapper
import app.meeting2.MeetingDetailsViewState
import app.info.InfoItemModel

class LoadMeetingContinuation(
    private val viewModel: MeetingDetailViewModel,
    private val meetingId: Int
) {
    suspend fun run() {
        viewModel.showScreenLoading()
        val meetingDomainModel = viewModel.meetingUseCase.repository.getMeetingById(meetingId)
        // A null lookup leaves result null, so meeting and mate are set to null and the info list
        // is never published.
        val result = meetingDomainModel?.let { meetingDomainModel ->
            MeetingUiMapper.map(meetingDomainModel, null, null, null)
        }

        (viewModel.actionState as MeetingDetailsViewState?)?.meeting?.setValue(result)

        (viewModel.actionState as MeetingDetailsViewState?)?.mate?.setValue(
            if (result?.currentUserIsReceiver == true) {
                // The mate is whichever side the current user is not: the issuer when the user
                // receives, else the receiver.
                result.meetingIssuer
            } else {
                result?.meetingReceiver
            }
        )

        val infoItems = mutableListOf<InfoItemModel>()

        // Each row is added only when its text is non-empty, so a meeting with neither slot nor
        // room publishes an empty list.
        val meetingSlot = result?.eventMeetingSlot?.formatSlotTime().orEmpty()
        if (meetingSlot.isNotEmpty()) {
            infoItems.add(
                InfoItemModel(
                    drawableRes = 2131165437,
                    title = 2131821212,
                    data = meetingSlot
                )
            )
        }

        val meetingRoom = result?.meetingRoom?.description.orEmpty()
        if (meetingRoom.isNotEmpty()) {
            infoItems.add(
                InfoItemModel(
                    drawableRes = 2131165494,
                    title = 2131820825,
                    data = meetingRoom
                )
            )
        }

        result?.let {
            (viewModel.actionState as MeetingDetailsViewState?)?.infoItems?.setValue(infoItems)
        }

        viewModel.dismissLoading()
    }
}
