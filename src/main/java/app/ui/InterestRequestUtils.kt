package app.ui

import app.showinterest.model.InterestRequestState
import com.selderia.techne_summit.modules.show_interest.data.model.InterestRequestDataModel

object InterestRequestUtils {
    /** The request the server answered a show of interest with (a missing one has no id or status). */
    fun toInterestRequest(model: InterestRequestDataModel?): InterestRequestState =
        InterestRequestState(model?.id, model?.status)
}
