package com.selderia.techne_summit.modules.sessions.data.retrofit.response

import androidx.annotation.Keep
import com.selderia.techne_summit.commons.data.network.models.SuccessMessageResponse
import com.selderia.techne_summit.modules.sessions.data.model.SessionDayDataModel
import h9.i_2

/**
 * Keep stops shrinking from removing or renaming this class and its members.
 */
@Keep
data class EventsDatesResponseModel(
    @i_2(name = "dates") val dates: List<SessionDayDataModel>
) : SuccessMessageResponse()
