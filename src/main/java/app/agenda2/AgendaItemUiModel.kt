/*
 * Holds the data and click callbacks for one agenda entry, and showShimmer lets the same model
 * stand in as a loading placeholder. Every field, the three callbacks included, takes part in
 * equals and hashCode. Two models built with separately created lambdas therefore compare unequal
 * unless the callback objects themselves are equal.
 */
package app.agenda2

import app.shimmer2.ShimmerConfig

class AgendaItemUiModel(
    val itemId: Int?,
    val type: String? = null,
    val eventStart: String? = null,
    val hasEnded: Boolean? = null,
    val hasStarted: Boolean? = null,
    val name: String? = null,
    val profilePictures: List<ProfilePictureModel>? = null,
    val title: String? = null,
    val venue: String? = null,
    val dateTime: String = "",
    val date: String = "",
    override val time: String = "",
    override val showShimmer: Boolean = false,
    // The session is in the user's agenda (the filter results' add / remove).
    val addedToSchedule: Boolean = false,
    val onEditMeetingClicked: ((AgendaItemUiModel) -> Unit) = { },
    val onViewDetailsClicked: ((String, String?) -> Unit) = { _, _ -> },
    val onRemoveFromAgenda: ((AgendaItemUiModel) -> Unit) = { }
) : AgendaRow, ShimmerConfig {
    override fun getUniqueId(): Int {
        // A null itemId falls back to the identity hash, so entries without an id still get
        // distinct ids, but two equal id-less entries never share one.
        return itemId ?: System.identityHashCode(this)
    }

    // This compares the same fields that hashCode folds, so equal models always hash alike.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgendaItemUiModel) return false

        return itemId == other.itemId &&
                type == other.type &&
                eventStart == other.eventStart &&
                hasEnded == other.hasEnded &&
                hasStarted == other.hasStarted &&
                name == other.name &&
                profilePictures == other.profilePictures &&
                title == other.title &&
                venue == other.venue &&
                dateTime == other.dateTime &&
                date == other.date &&
                time == other.time &&
                showShimmer == other.showShimmer &&
                addedToSchedule == other.addedToSchedule &&
                onEditMeetingClicked == other.onEditMeetingClicked &&
                onViewDetailsClicked == other.onViewDetailsClicked &&
                onRemoveFromAgenda == other.onRemoveFromAgenda
    }

    override fun hashCode(): Int {
        // Each field is folded in declaration order as 31 times the running value plus that
        // field's hash, and null fields add 0; itemId uses the null-safe hashCode, which is 0 for
        // null. For example, itemId 7 with type null gives 7, then 31 × 7 + 0 = 217.
        var result = itemId.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (eventStart?.hashCode() ?: 0)
        result = 31 * result + (hasEnded?.hashCode() ?: 0)
        result = 31 * result + (hasStarted?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (profilePictures?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (venue?.hashCode() ?: 0)
        result = 31 * result + dateTime.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + showShimmer.hashCode()
        result = 31 * result + addedToSchedule.hashCode()
        // The callbacks are hashed because equals also compares them, which keeps the two methods
        // consistent.
        result = 31 * result + onEditMeetingClicked.hashCode()
        result = 31 * result + onViewDetailsClicked.hashCode()
        result = 31 * result + onRemoveFromAgenda.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserAgendaItemUIModel(itemId=$itemId, " +
                "type=$type, eventStart=$eventStart, hasEnded=$hasEnded, " +
                "hasStarted=$hasStarted, name=$name, " +
                "profilePictures=$profilePictures, title=$title, " +
                "venue=$venue, dateTime=$dateTime, date=$date, " +
                "time=$time, showShimmer=$showShimmer, " +
                "addedToSchedule=$addedToSchedule, " +
                "onEditMeetingClicked=$onEditMeetingClicked, " +
                "onViewDetailsClicked=$onViewDetailsClicked, " +
                "onRemoveFromAgenda=$onRemoveFromAgenda" +
                ")"
    }
}
