package com.selderia.techne_summit.modules.investors.data.retrofit.response

import androidx.annotation.Keep
import com.selderia.techne_summit.commons.data.network.models.SuccessMessageResponse
import com.selderia.techne_summit.modules.filter_options.data.remote.model.FilterOptionsDataModel
import com.selderia.techne_summit.modules.user.data.model.UserDataModel
import com.squareup.moshi.Json

/**
 * One page of investors (users flagged as investors) and the directory filter they are listed
 * under; either is null when absent.
 */
@Keep
data class InvestorsResponse(
    @Json(name = "users") val users: List<UserDataModel>?,
    @Json(name = "filter_option") val filterOption: FilterOptionsDataModel?,
) : SuccessMessageResponse()
