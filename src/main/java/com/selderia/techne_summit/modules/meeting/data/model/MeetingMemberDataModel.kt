package com.selderia.techne_summit.modules.meeting.data.model

/** A meeting member as the server sends it (mapped by app.ui.toMemberInfo). */
data class MeetingMemberDataModel(
    val id: Int?,
    val name: String?,
    val title: String?,
    val image: String?,
)
