/*
 * Mirrors PartnerDataModel field for field, without JSON annotations or key mapping.
 */
package com.selderia.techne_summit.modules.partners.domain.model

import androidx.annotation.Keep

@Keep
data class PartnerDomainModel(
    val id: Int,
    val image: String?,
    val title: String?,
    val website: String?,
    val rank: Int?
)
