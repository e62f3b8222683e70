/*
 * Holds one contact's details, every field nullable, mapped by Moshi from JSON keys such as
 * phone_number and job_title. It is Parcelable, so it can be passed between Android components,
 * and it becomes JSON text again whenever it is printed or turned into a string.
 */
package com.selderia.techne_summit.commons.presentation.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class ContactPerson(
    @Json(name = "id") val id: Int?,
    @Json(name = "name") val name: String?,
    @Json(name = "phone_number") val phone: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "company") val company: String?,
    @Json(name = "job_title") val jobTitle: String?
) :Parcelable {

    // Renders the contact as JSON
    override fun toString(): String {
        // Each call builds a new Moshi with the reflective Kotlin adapter, so every toString pays
        // that setup cost. Null fields are left out of the JSON, because Moshi does not write
        // nulls by default.
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        return moshi.adapter(ContactPerson::class.java).toJson(this)
    }

    companion object
}
