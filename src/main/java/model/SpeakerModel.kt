package model

import app.model.NamedFlag

/**
 * A session speaker's details in the generic record slots the speaker's domain model fills (see
 * app.schedule.SpeakerDetailsDomainModel for which field each slot carries). The favourite flag is
 * the speaker's isAddedToFavourites.
 */
interface SpeakerModel : NamedFlag {
    val image: String
    val isAddedToFavourites: Boolean?
    val checked: Boolean?
    val summary: String?
    val visible: Boolean?
    val identifier: Int
    val description: String?
    val attendees: List<Any?>?
    val heading: String?
    val count: Int?
    val score: Double?
    val selected: Boolean?
    val required: Boolean?
    val subtitle: String?

    override fun isEnabled(): Boolean? = isAddedToFavourites
}
