/*
 * Wraps one meeting date, held as a string and never parsed here.
 */
package meeting

data class MeetingDateDomainModel(
    val date: String,
)
