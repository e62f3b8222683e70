/*
 * Holds one exhibitor's display data and click callbacks as an immutable value, and exposes it
 * through MeetingInfo by routing each interface member to one of its own fields. The settings
 * getter repackages part of the data into a ListItem on every read. equals, hashCode and toString
 * cover all twenty-six constructor properties, and withOptions changes the three display flags by
 * returning a copy.
 */
package exhibitor

import app.exhibitor.ListItem
import app.functions.Callback1
import app.functions.Callback2
import app.meeting5.MeetingInfo
import app.model.NamedFlag

/**
 * Only uniqueId and showShimmer lack defaults, so every construction must supply them; a null
 * Boolean such as canMatch stays distinct from false in equals and hashCode.
 */
data class ExhibitorUiModel(
    override val uniqueId: Int,
    val image: String? = null,
    override val name: String = "",
    val service: String = "",
    val exhibitorId: String = "",
    val booth: String = "",
    val headline: String = "",
    val website: String = "",
    val city: String = "",
    val exhibitorType: String? = null,
    override val showShimmer: Boolean,
    val showActionRow: Boolean = false,
    val onClick: Callback1? = null,
    val addedToFavourites: Boolean = false,
    val showChatIcon: Boolean = false,
    val onExpand: Callback1? = null,
    val onCollapse: Callback1? = null,
    val onChatClicked: Callback2? = null,
    val onAddToFavorites: Callback1? = null,
    override val title: String? = null,
    val canMeet: Boolean? = null,
    val isMatched: Boolean? = null,
    val canMatch: Boolean? = null,
    val meetingRequestId: Int? = null,
    val recommendationScore: Double? = null,
    val companyName: String? = null,
) : MeetingInfo {

    /**
     * A new ListItem is built on each read; it carries name as title, exhibitorId as subtitle and
     * headline as presenter, and leaves out service, booth, website, city, companyName, the match
     * flags and all callbacks.
     */
    override val settings: NamedFlag
        get() = ListItem(
            uniqueId = uniqueId,
            picture = image,
            title = name,
            isAddedToFavorites = addedToFavourites,
            showChatIcon = showChatIcon,
            subtitle = exhibitorId,
            presenter = headline,
            jobContent = exhibitorType,
            meetingRequestId = meetingRequestId,
            recommendationScore = recommendationScore
        )

    /**
     * The interface subtitle yields image, while settings uses exhibitorId as its subtitle, so the
     * two differ for one model.
     */
    override val subtitle: String? get() = image
    /**
     * The single-argument callbacks map as favourites to start, collapse to primary, expand to end
     * and click to cancel, each null when not supplied.
     */
    override val startAction: Callback1?
        get() = onAddToFavorites
    override val primaryAction: Callback1?
        get() = onCollapse
    override val endAction: Callback1? get() = onExpand
    override val cancelAction: Callback1? get() = onClick

    /**
     * Here presenter is the two-argument chat callback, whereas the presenter inside settings is
     * the headline text.
     */
    override val presenter: Callback2? get() = onChatClicked

    /**
     * isLocked and isActive follow the chat-icon and favourites flags, so a copy made by
     * withOptions changes what both report.
     */
    override fun isLocked(): Boolean = showChatIcon

    override fun isActive(): Boolean = addedToFavourites
    override val isReadOnly: Boolean get() = showActionRow
    override val description: String? get() = companyName

    /**
     * Stops at the first differing property; callback fields use their own equals, so models with
     * identical data but separately created callbacks can compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExhibitorUiModel) return false

        if (uniqueId != other.uniqueId) return false
        if (image != other.image) return false
        if (name != other.name) return false
        if (service != other.service) return false
        if (exhibitorId != other.exhibitorId) return false
        if (booth != other.booth) return false
        if (headline != other.headline) return false
        if (website != other.website) return false
        if (city != other.city) return false
        if (exhibitorType != other.exhibitorType) return false
        if (showShimmer != other.showShimmer) return false
        if (showActionRow != other.showActionRow) return false
        if (onClick != other.onClick) return false
        if (addedToFavourites != other.addedToFavourites) return false
        if (showChatIcon != other.showChatIcon) return false
        if (onExpand != other.onExpand) return false
        if (onCollapse != other.onCollapse) return false
        if (onChatClicked != other.onChatClicked) return false
        if (onAddToFavorites != other.onAddToFavorites) return false
        if (title != other.title) return false
        if (canMeet != other.canMeet) return false
        if (isMatched != other.isMatched) return false
        if (canMatch != other.canMatch) return false
        if (meetingRequestId != other.meetingRequestId) return false
        if (recommendationScore != other.recommendationScore) return false
        if (companyName != other.companyName) return false

        return true
    }

    /**
     * Starts from uniqueId and folds in each property with the usual multiply-by-31 step, nulls
     * adding 0; uniqueId 5 with a null image gives 31 * 5 + 0 = 155 before name is mixed in. Int
     * overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = uniqueId
        result = 31 * result + image.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + service.hashCode()
        result = 31 * result + exhibitorId.hashCode()
        result = 31 * result + booth.hashCode()
        result = 31 * result + headline.hashCode()
        result = 31 * result + website.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + (exhibitorType?.hashCode() ?: 0)
        result = 31 * result + showShimmer.hashCode()
        result = 31 * result + showActionRow.hashCode()
        result = 31 * result + (onClick?.hashCode() ?: 0)
        result = 31 * result + addedToFavourites.hashCode()
        result = 31 * result + showChatIcon.hashCode()
        result = 31 * result + (onExpand?.hashCode() ?: 0)
        result = 31 * result + (onCollapse?.hashCode() ?: 0)
        result = 31 * result + (onChatClicked?.hashCode() ?: 0)
        result = 31 * result + (onAddToFavorites?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (canMeet?.hashCode() ?: 0)
        result = 31 * result + (isMatched?.hashCode() ?: 0)
        result = 31 * result + (canMatch?.hashCode() ?: 0)
        result = 31 * result + (meetingRequestId?.hashCode() ?: 0)
        result = 31 * result + (recommendationScore?.hashCode() ?: 0)
        result = 31 * result + (companyName?.hashCode() ?: 0)
        return result
    }


    /**
     * Prints every property, callbacks through their own toString, labelling uniqueId as id and
     * addedToFavourites as isAddedToFavourites.
     */
    override fun toString(): String {
        return "ExhibitorUIModel(id=$uniqueId, image=$image, name=$name, service=$service, exhibitorId=$exhibitorId, booth=$booth, " +
                "headline=$headline, website=$website, city=$city, exhibitorType=$exhibitorType, showShimmer=$showShimmer, " +
                "showActionRow=$showActionRow, onClick=$onClick, isAddedToFavourites=$addedToFavourites, showChatIcon=$showChatIcon, " +
                "onExpand=$onExpand, onCollapse=$onCollapse, onChatClicked=$onChatClicked, onAddToFavorites=$onAddToFavorites, " +
                "title=$title, canMeet=$canMeet, isMatched=$isMatched, canMatch=$canMatch, meetingRequestId=$meetingRequestId, " +
                "recommendationScore=$recommendationScore, companyName=$companyName)"
    }

    /**
     * Only the three flags change; all other fields, callbacks included, carry over and this
     * instance is untouched, so passing false, true, false yields isActive true with isLocked and
     * isReadOnly false.
     */
    override fun withOptions(
        showActionRow: Boolean,
        isAddedToFavorites: Boolean,
        showChatIcon: Boolean
    ): MeetingInfo {
        return copy(
            showActionRow = showActionRow,
            addedToFavourites = isAddedToFavorites,
            showChatIcon = showChatIcon
        )
    }
}
