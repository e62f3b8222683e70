/*
 * Venue entry with a required numeric id and an optional name that defaults to null.
 */
package com.selderia.techne_summit.modules.agenda_filter.data.model

import androidx.annotation.Keep

@Keep
data class VenueDataModel(
    val id: Int,
    val name: String? = null
)
