/*
 * Describes a meeting time slot whose start string is formatted for display, with shimmer support.
 */
package meeting2

import formatting.Operation
import formatting.DateFormatting
import app.shimmer2.ShimmerConfig

data class MeetingTimeSlotUiModel(
    val id: Int?,
    val slotEnd: String = "",
    val slotStart: String = "",
    override val showShimmer: Boolean = false,
): ShimmerConfig {

    companion object


    // Falls back to an empty string when formatting fails
    fun formatSlotDate(): String {
        return DateFormatting.getFormatter().format(Operation(slotStart, "EEEE dd, MMM yyyy")).getOrDefault("")
    }

    fun formatSlotTime():String{
        // Reads slotStart like formatSlotDate does, but its pattern puts the clock time before the
        // date.
        return DateFormatting.getFormatter().format(Operation(slotStart, "hh:mm a | dd MMM yyy")).getOrDefault("")
    }

}
