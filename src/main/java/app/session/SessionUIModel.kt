/*
 * Describes one session row in a list, with optional callbacks for clicks and schedule toggling,
 * and implements ShimmerConfig and SessionBaseUiModel.
 */
package app.session

import app.functions.Callback1
import app.shimmer2.ShimmerConfig

data class SessionUIModel(
    val id: Int,
    val title: String = "",
    val speakersImages: List<SpeakerImg>,
    val dateTime: String = "",
    val date: String = "",
    val time: String = "",
    val type: String? = null,
    val addedToSchedule: Boolean = false,
    override val showShimmer: Boolean = false,
    val toggleAddToSchedule: Callback1?,
    val onClick: Callback1?,
    val venue: String = "",
    val speakerName: String = "",
    val dateTimeStamp: String? = null,
    val hasPassed: Boolean? = null,
    val isRestricted: Boolean = false,
    val url: String? = null
) : ShimmerConfig, SessionBaseUiModel {
    /**
     * The time field doubles as sessionTime, and the session id serves as the unique id, so copies
     * with the same id match.
     */
    override val sessionTime: String get() = time
    override fun getUniqueId() = id
}
