package app.ui

import meeting.ui.model.MeetingMemberUiModel
import app.showinterest.model.InterestRequestState
import com.selderia.techne_summit.modules.show_interest.data.model.InterestRequestDataModel

object InterestRequestUtils {
    /** The request the server answered a show of interest with (a missing one has no id or status). */
    fun toInterestRequest(model: InterestRequestDataModel?): InterestRequestState =
        InterestRequestState(
            model?.id,
            model?.status,
            model?.issuer?.let { MeetingMemberUiModel(it.id, it.name, it.image, it.title) },
            model?.receiver?.let { MeetingMemberUiModel(it.id, it.name, it.image, it.title) },
            model?.currentUserCanMeet,
        )
}
