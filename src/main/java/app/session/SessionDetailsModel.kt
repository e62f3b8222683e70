/*
 * Carries the details of one session, such as its speakers, start, venue and schedule state, as an
 * immutable data class.
 */
package app.session

data class SessionDetailsModel(
    val id: Int,
    val speakers: List<SpeakerInfo>,
    val title: String,
    val type: String?,
    val eventStart: String,
    val venue: String,
    val addedToSchedule: Boolean,
    val about: String?,
    val showShimmer: Boolean = false,
    val hasEnded: Boolean = false
) {
    /**
     * Replaces the generated toString with a fixed label and lists every property in the order it
     * is declared.
     */
    override fun toString(): String =
        "SessionDetailsUIModel(id=$id, speakers=$speakers, title=$title, type=$type, " +
            "eventStart=$eventStart, venue=$venue, addedToSchedule=$addedToSchedule, about=$about, " +
            "showShimmer=$showShimmer, hasEnded=$hasEnded)"
}
