package com.selderia.techne_summit.modules.bravano.data.model

import androidx.annotation.Keep

import com.selderia.techne_summit.modules.user.data.model.UserDataModel

/**
 * The superclass is built with no arguments, so inherited fields start at their defaults. As a
 * data class, its equals, hashCode, toString and copy use only the fields declared here, not the
 * inherited exhibitor fields.
 */
@Keep
data class ExhibitorDetailsDataModel(
    @h9.i_2(name = "booth")
    val booth: String?,
    @h9.i_2(name = "website")
    val website: String?,
    @h9.i_2(name = "city")
    val city: String?,
    @h9.i_2(name = "email")
    val email: String?,
    @h9.i_2(name = "about")
    val about: String?,
    @h9.i_2(name = "users")
    val representatives: List<UserDataModel>?,
    @h9.i_2(name = "matchmaking_status")
    val matchmakingStatus: String?,
    @h9.i_2(name = "linkedin_link")
    val linkedInLink: String?,
    @h9.i_2(name = "behance_link")
    val behanceLink: String?,
    @h9.i_2(name = "facebook_link")
    val facebookLink: String?,
    @h9.i_2(name = "instagram_link")
    val instagramLink: String?,
    @h9.i_2(name = "x_link")
    val xLink: String?,
) : ExhibitorDataModel()
