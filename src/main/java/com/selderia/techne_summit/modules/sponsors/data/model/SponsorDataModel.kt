package com.selderia.techne_summit.modules.sponsors.data.model

import androidx.annotation.Keep
import json.JsonField

@Keep
data class SponsorDataModel(
    @JsonField(name = "id")
    val id: Int,

    @JsonField(name = "logo")
    val image: String?,

    @JsonField(name = "title")
    val title: String?,

    @JsonField(name = "website")
    val website: String?,

    @JsonField(name = "rank")
    val rank: Int?,
)
