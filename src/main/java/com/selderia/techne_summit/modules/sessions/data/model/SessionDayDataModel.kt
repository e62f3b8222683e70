package com.selderia.techne_summit.modules.sessions.data.model

import androidx.annotation.Keep

import json.JsonName

/**
 * Only id may be null. The label in displayedDate and the raw date are separate values.
 */
@Keep
data class SessionDayDataModel(
    val id: Int?,
    @JsonName(name = "displayed_date") val displayedDate: String,
    @JsonName(name = "date") val date: String
)
