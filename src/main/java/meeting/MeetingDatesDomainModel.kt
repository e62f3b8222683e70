/*
 * Pairs a nullable list of meeting dates with a flag saying whether available slots exist.
 */
package meeting

data class MeetingDatesDomainModel(
    val meetingDates: List<MeetingDateDomainModel>?,
    val availableSlotsExist: Boolean,
)
