/*
 * Session type: a required numeric id and an optional name.
 */
package com.selderia.techne_summit.modules.sessions.data.model

import androidx.annotation.Keep

@Keep
data class SessionTypeDataModel(
    val id: Int,
    val name: String? = null
)
