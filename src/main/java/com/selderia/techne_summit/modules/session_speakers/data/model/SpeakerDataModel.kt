/*
 * Holds one speaker's profile as read from JSON by the Moshi-generated adapter, with each property
 * bound to its snake_case key through @Json. The class is Parcelable, so a speaker can be passed
 * between Android components in a Bundle. Every property has a default, so a missing key leaves id
 * at 0 and every other field null. The class and its properties are open so that
 * SpeakerDetailsDataModel can extend it.
 */
package com.selderia.techne_summit.modules.session_speakers.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Keep
@JsonClass(generateAdapter = true)
@Parcelize
open class SpeakerDataModel(
    @Json(name = "id")
    open var id: Int = 0,

    @Json(name = "about")
    open var about: String? = null,

    @Json(name = "company_name")
    open var companyName: String? = null,

    @Json(name = "email")
    open var email: String? = null,

    @Json(name = "interests")
    open var interests: List<String>? = null,

    @Json(name = "name")
    open var name: String? = null,

    @Json(name = "profile_picture")
    open var image : String? = null ,

    @Json(name = "title")
    open var title: String? = null,

    @Json(name = "ticket_pass")
    open var ticketPass: String? = null,

    @Json(name = "is_favored")
    open var isAddedToFavourites: Boolean? = null,

    @Json(name = "can_chat")
    open var canChat: Boolean? = null,

    @Json(name = "request_id")
    open var requestId: Int? = null,

    @Json(name = "linkedin_link")
    open var linkedInLink: String? = null,

    @Json(name = "behance_link")
    open var behanceLink: String? = null,

    @Json(name = "facebook_link")
    open var facebookLink: String? = null,

    @Json(name = "instagram_link")
    open var instagramLink: String? = null,

    @Json(name = "x_link")
    open var xLink: String? = null,

    @Json(name = "recommendation_score")
    open var recommendationScore: Double? = null
) : Parcelable
