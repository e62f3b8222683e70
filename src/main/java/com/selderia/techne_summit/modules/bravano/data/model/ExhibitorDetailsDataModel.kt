/*
 * Adds booth, contact, about text, representatives and social links to the exhibitor record for a
 * single exhibitor's details.
 */
package com.selderia.techne_summit.modules.bravano.data.model

import com.squareup.moshi.Json
import androidx.annotation.Keep

import com.selderia.techne_summit.modules.user.data.model.UserDataModel

/**
 * The superclass is built with ExhibitorDataModel(), so the inherited id, name and flags start at
 * their defaults. Only the parameters declared here pass through this constructor, and unlike the
 * parent's parameters they have no defaults.
 */
@Keep
data class ExhibitorDetailsDataModel(
    @Json(name = "booth")
    val booth: String?,
    @Json(name = "website")
    val website: String?,
    @Json(name = "city")
    val city: String?,
    @Json(name = "email")
    val email: String?,
    @Json(name = "about")
    val about: String?,
    @Json(name = "users")
    val representatives: List<UserDataModel>?,
    @Json(name = "matchmaking_status")
    val matchmakingStatus: String?,
    @Json(name = "linkedin_link")
    val linkedInLink: String?,
    @Json(name = "behance_link")
    val behanceLink: String?,
    @Json(name = "facebook_link")
    val facebookLink: String?,
    @Json(name = "instagram_link")
    val instagramLink: String?,
    @Json(name = "x_link")
    val xLink: String?,
) : ExhibitorDataModel()
