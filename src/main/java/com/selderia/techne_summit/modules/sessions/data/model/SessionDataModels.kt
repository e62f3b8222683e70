package com.selderia.techne_summit.modules.sessions.data.model

/**
 * The session sent with a schedule toggle: only the id matters to the endpoint, the rest travels
 * along (title as name, description as venue, the image as url).
 */
fun SessionDataModel(
    id: Int,
    title: String,
    isInMyAgenda: Boolean,
    description: String?,
    speakerImageUrl: String?,
): SessionDataModel = SessionDataModel(
    id, title, null, isInMyAgenda, null, null, null, null, null, description, null, null, null, null, speakerImageUrl
)
